/*
 * Runnable that sets LetsGoActivity's package-visible flag field back to false on whichever thread
 * runs it.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_Splash;

class ClearFlagRunnable implements Runnable {

    final  LetsGoActivity activity;

    ClearFlagRunnable( final LetsGoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.flag = false;
    }
}
