/*
 * Click handler that calls MainActivity.openPrivacyPolicy; how the policy is shown is decided
 * entirely in that method.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_Splash;

import android.view.View;

class PrivacyClickListener implements View.OnClickListener {

    final  MainActivity activity;

    PrivacyClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick( View view) {
        this.activity.openPrivacyPolicy();
    }
}
