/*
 * Click handler that delegates to MainActivity.shareApp and ignores the view that was clicked.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_Splash;

import android.view.View;

class ShareClickListener implements View.OnClickListener {

    final  MainActivity activity;

    ShareClickListener( final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick( View view) {
        this.activity.shareApp();
    }
}
