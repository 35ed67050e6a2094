/*
 * Error side of the token request on the splash screen; like TokenResponseListener, it only logs,
 * so a failed token request leaves navigation untouched.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_Splash;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

class TokenErrorListener implements Response.ErrorListener {

    final  SplashScreenActivity activity;

    TokenErrorListener(final SplashScreenActivity activity) {
        this.activity = activity;
    }

    /**
     * Passes the error message to VolleyLog.d and changes no activity state.
     */
    @Override
    public void onErrorResponse( VolleyError volleyError) {
        VolleyLog.d("", "Error: " + volleyError.getMessage());
    }
}
