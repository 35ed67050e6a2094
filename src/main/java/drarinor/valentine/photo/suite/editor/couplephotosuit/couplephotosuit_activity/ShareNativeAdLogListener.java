/*
 * Receives the share screen's native ad callbacks. Given that activity, it hides the activity's
 * adLayout when loading fails, and it logs clicks and closes under a fixed tag.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Only a load failure changes the UI, by hiding adLayout. The other callbacks just log or defer to
 * AdListener.
 */
class ShareNativeAdLogListener extends AdListener {
    final couplephotosuit_ShareActivity activity;

    ShareNativeAdLogListener(couplephotosuit_ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        Log.e("Jo's", "native click : ");
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        Log.e("Jo's", "native closed : ");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // 8 is View.GONE, so the empty ad area takes no space in the layout.
        this.activity.adLayout.setVisibility(8);
        // The error code is logged as a raw number.
        Log.e("Jo's", "Failed to load native: " + errorCode);
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }
}
