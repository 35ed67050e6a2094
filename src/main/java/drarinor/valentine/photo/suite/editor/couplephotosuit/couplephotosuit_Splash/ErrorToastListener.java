package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_Splash;

import android.widget.Toast;

class ErrorToastListener implements Q.r_2.a_2 {

    final  SplashScreenActivity activity;

    ErrorToastListener(final SplashScreenActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the error message in a short toast using the application context, so no activity
     * window is needed.
     */
    @Override
    public void a( Q.w_2 volleyError) {
        Toast.makeText(this.activity.getApplicationContext(), volleyError.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
