package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_Splash;

class TokenErrorListener implements Q.r_2.a_2 {

    final  SplashScreenActivity activity;

    TokenErrorListener(final SplashScreenActivity activity) {
        this.activity = activity;
    }

    /**
     * Passes the error message to Q.x_2.a and changes no activity state.
     */
    @Override
    public void a( Q.w_2 volleyError) {
        Q.x_2.a("", "Error: " + volleyError.getMessage());
    }
}
