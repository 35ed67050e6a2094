// A plain stand-in for the Google Mobile Ads SDK (not served): no network, no real ads.
package com.google.android.gms.ads;

/** Hands the short-named closed, failed and loaded events on to their plain names. */
public abstract class AdListener extends c_2 {
    @Override
    public void a() {
        onAdClosed();
    }

    @Override
    public void a(int errorCode) {
        onAdFailedToLoad(errorCode);
    }

    @Override
    public void d() {
        onAdLoaded();
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
