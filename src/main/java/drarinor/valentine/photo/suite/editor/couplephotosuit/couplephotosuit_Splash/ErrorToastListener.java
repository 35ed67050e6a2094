package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_Splash;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ErrorToastListener implements Response.ErrorListener {

    final  SplashScreenActivity activity;

    ErrorToastListener(final SplashScreenActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the error message in a short toast using the application context, so no activity
     * window is needed, then leads on without the settings.
     */
    @Override
    public void onErrorResponse( VolleyError volleyError) {
        Toast.makeText(this.activity.getApplicationContext(), volleyError.getMessage(), Toast.LENGTH_SHORT).show();
        this.activity.goToNextScreen();
    }
}
