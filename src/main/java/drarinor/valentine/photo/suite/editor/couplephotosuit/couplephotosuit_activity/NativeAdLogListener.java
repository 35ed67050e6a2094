package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Only onAdFailedToLoad(int) changes the UI; the other overrides defer to the base class and at
 * most add a log line.
 */
class NativeAdLogListener extends AdListener {
    final View adLayout;

    NativeAdLogListener(couplephotosuit_MyCreationActivity activity) {
        this.adLayout = activity.adLayout;
    }

    /** The free-crop screen's placeholder is its bannerLayout. */
    NativeAdLogListener(couplephotosuit_ActivityFreeCropVCPS activity) {
        this.adLayout = activity.bannerLayout;
    }

    public void onAdLoaded() {
        super.onAdLoaded();
    }

    /**
     * adLayout goes GONE so no empty ad space remains.
     */
    public void onAdFailedToLoad(int errorCode) {
        adLayout.setVisibility(View.GONE);
        Log.e("Dk's", "Failed to load native: " + errorCode);
    }

    public void onAdOpened() {
        super.onAdOpened();
    }

    public void onAdClosed() {
        super.onAdClosed();
        Log.e("Dk's", "native closed : ");
    }

    public void onAdLeftApplication() {
        super.onAdLeftApplication();
    }

    public void onAdImpression() {
        super.onAdImpression();
    }

    public void onAdClicked() {
        super.onAdClicked();
        Log.e("Dk's", "native click : ");
    }
}
