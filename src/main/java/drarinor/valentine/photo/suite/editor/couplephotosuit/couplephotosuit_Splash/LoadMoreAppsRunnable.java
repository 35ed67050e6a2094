/*
 * Runnable posted by AppConfigResponseListener two seconds after the settings are parsed; it
 * reaches the splash activity through that listener and calls loadMoreApps.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_Splash;

class LoadMoreAppsRunnable implements Runnable {

    final  AppConfigResponseListener listener;

    LoadMoreAppsRunnable(final AppConfigResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.activity.loadMoreApps();
    }
}
