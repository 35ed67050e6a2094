/*
 * Success side of the token request: the response body is written to the log at error level under
 * the tag Token, and nothing is stored.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_Splash;

import com.android.volley.Response;

import android.util.Log;

class TokenResponseListener implements Response.Listener<String> {

    final  SplashScreenActivity activity;

    TokenResponseListener(final SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse( String response) {
        Log.e("Token", ":====" + response);
    }
}
