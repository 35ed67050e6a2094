package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import com.google.android.gms.ads.VideoController;

/**
 * Holds the native-ad listener. onVideoEnd() only defers to the default behaviour.
 */
class VideoEndCallback extends VideoController.VideoLifecycleCallbacks {
    final NativeAdLoadedListener listener;


    VideoEndCallback(NativeAdLoadedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
