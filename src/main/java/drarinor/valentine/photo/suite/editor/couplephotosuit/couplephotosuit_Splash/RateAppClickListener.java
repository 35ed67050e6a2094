package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_Splash;

import android.view.View;

class RateAppClickListener implements View.OnClickListener {

    final  MainActivity activity;

    RateAppClickListener( final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick( View view) {
        // The market URI is built from this app's own package name, so it follows whichever
        // package is installed.
        this.activity.openUrl("market://details?id=" + this.activity.getPackageName());
    }
}
