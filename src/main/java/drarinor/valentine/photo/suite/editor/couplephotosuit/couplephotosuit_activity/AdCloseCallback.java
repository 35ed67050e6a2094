/*
 * Video lifecycle callback for a Google Mobile Ads VideoController that keeps the NativeAdBinder
 * passed to its constructor in a final field and leaves all behavior to the base callbacks.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import com.google.android.gms.ads.VideoController;

class AdCloseCallback extends VideoController.VideoLifecycleCallbacks {
    final NativeAdBinder owner;

    AdCloseCallback(NativeAdBinder binder) {
        owner = binder;
    }

    /**
     * The override adds nothing beyond super.onVideoEnd().
     */
    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
};
