package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_Splash;

class MoreAppsErrorListener implements Q.r_2.a_2 {

    final  LetsGoActivity activity;

    MoreAppsErrorListener( final LetsGoActivity activity) {
        this.activity = activity;
    }

    /**
     * Passes the error message to Q.x_2.a; the list is left as it was and nothing is retried.
     */
    @Override
    public void a( Q.w_2 volleyError) {
        Q.x_2.a("", "Error: " + volleyError.getMessage());
    }
}
