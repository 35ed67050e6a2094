// A plain stand-in for the Google Mobile Ads SDK (not served): no network, no real ads.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.ColorDrawable;

import com.google.android.gms.ads.VideoController;

import java.util.Collections;
import java.util.List;

/** One plain ad: a headline from the ad unit id, body and call-to-action text and one plain image; no video, icon, price, store, rating or advertiser. */
public class UnifiedNativeAd extends j_2 {
    final String headline;
    final List<b_2.b_3> images = Collections.singletonList(new NativeAd.Image(new ColorDrawable(0xFFB0BEC5)));
    final VideoController videoController = new VideoController();

    public UnifiedNativeAd(String adUnitId) {
        this.headline = "Ad " + adUnitId;
    }

    @Override
    public String a() {
        return null;
    }

    @Override
    public String b() {
        return "A stand-in ad";
    }

    @Override
    public String c() {
        return "Open";
    }

    @Override
    public String d() {
        return headline;
    }

    @Override
    public b_2.b_3 e() {
        return null;
    }

    @Override
    public List<b_2.b_3> f() {
        return images;
    }

    @Override
    public String g() {
        return null;
    }

    @Override
    public Double h() {
        return null;
    }

    @Override
    public String i() {
        return null;
    }

    @Override
    public VideoController j() {
        return videoController;
    }

    public interface OnUnifiedNativeAdLoadedListener extends j_2.a_2 {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);

        @Override
        default void a(j_2 ad) {
            onUnifiedNativeAdLoaded((UnifiedNativeAd) ad);
        }
    }
}
