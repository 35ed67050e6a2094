// A plain stand-in for the Google Mobile Ads SDK (not served): no network, no real ads.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.ColorDrawable;

import com.google.android.gms.ads.VideoController;

import java.util.Collections;
import java.util.List;

/** One plain ad: a headline from the ad unit id, body and call-to-action text and one plain image; no video, icon, price, store, rating or advertiser. */
public class UnifiedNativeAd {
    final String headline;
    final List<NativeAd.Image> images = Collections.singletonList(new NativeAd.Image(new ColorDrawable(0xFFB0BEC5)));
    final VideoController videoController = new VideoController();

    public UnifiedNativeAd(String adUnitId) {
        this.headline = "Ad " + adUnitId;
    }

    public String getAdvertiser() {
        return null;
    }

    public String getBody() {
        return "A stand-in ad";
    }

    public String getCallToAction() {
        return "Open";
    }

    public String getHeadline() {
        return headline;
    }

    public NativeAd.Image getIcon() {
        return null;
    }

    public List<NativeAd.Image> getImages() {
        return images;
    }

    public String getPrice() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public VideoController getVideoController() {
        return videoController;
    }

    /** Receives a loaded unified native ad. */
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
