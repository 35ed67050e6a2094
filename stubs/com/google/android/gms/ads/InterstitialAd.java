// A plain stand-in for the Google Mobile Ads SDK (not served): no network, no real ads.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd extends k_2 {
    public InterstitialAd(Context context) {
        super(context);
    }

    public void show() {
        b();
    }
}
