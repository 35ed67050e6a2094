/*
 * Video lifecycle callbacks attached by NativeAdPopulator; the only override, onVideoEnd, just
 * calls the base implementation.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_Splash;

import com.google.android.gms.ads.VideoController;

class NativeAdVideoCallback extends VideoController.VideoLifecycleCallbacks {

    final  NativeAdPopulator populator;

    NativeAdVideoCallback(final NativeAdPopulator populator) {
        this.populator = populator;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
