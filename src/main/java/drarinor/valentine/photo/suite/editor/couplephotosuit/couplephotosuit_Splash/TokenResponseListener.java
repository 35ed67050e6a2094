package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_Splash;

import android.util.Log;

class TokenResponseListener implements Q.r_2.b_2<String> {

    final  SplashScreenActivity activity;

    TokenResponseListener(final SplashScreenActivity activity) {
        this.activity = activity;
    }

    /**
     * Only logs the response; nothing in it is stored or parsed.
     */
    @Override
    public void a( String str) {
        Log.e("Token", ":====" + str);
    }
}
