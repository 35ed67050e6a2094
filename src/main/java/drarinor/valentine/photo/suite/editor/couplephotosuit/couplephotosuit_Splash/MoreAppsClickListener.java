/*
 * Click handler that delegates to MainActivity.showMoreApps and holds the activity only to make
 * that call.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_Splash;

import android.view.View;

class MoreAppsClickListener implements View.OnClickListener {

    final  MainActivity activity;

    MoreAppsClickListener( final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick( View view) {
        this.activity.showMoreApps();
    }
}
