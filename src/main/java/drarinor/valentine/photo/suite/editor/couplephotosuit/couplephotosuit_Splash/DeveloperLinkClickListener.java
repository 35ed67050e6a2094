/*
 * Click handler that passes a fixed developer-page URL to MainActivity.openUrl, so this string
 * alone decides where the link goes.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_Splash;

import android.view.View;

class DeveloperLinkClickListener implements View.OnClickListener {

    final  MainActivity activity;

    DeveloperLinkClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick( View view) {
        this.activity.openUrl("https://play.google.com/store/apps/developer?id=Example+Studio");
    }
}
