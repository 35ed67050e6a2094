// A plain stand-in for the Google Mobile Ads SDK (not served): no network, no real ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** An interstitial: loadAd reports loaded (or, with no ad unit id, failed) on the main looper; b() shows it, which closes at once. */
public class k_2 {
    final Context context;
    String adUnitId;
    c_2 listener;

    public k_2(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (adUnitId == null || adUnitId.isEmpty()) {
                listener.a(AdRequest.ERROR_CODE_INVALID_REQUEST);
            } else {
                listener.d();
            }
        });
    }

    /** Shows the ad: the stand-in has nothing to show, so it reports opened and closed. */
    public void b() {
        if (listener != null) {
            listener.c();
            listener.a();
        }
    }
}
