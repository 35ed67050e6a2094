/*
 * Runnable that calls SplashScreenActivity.goToNextScreen, the same method ErrorToastListener
 * calls when the settings request fails.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_Splash;

class SplashNavigateRunnable implements Runnable {

    final  SplashScreenActivity activity;

    SplashNavigateRunnable( final SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.goToNextScreen();
    }
}
