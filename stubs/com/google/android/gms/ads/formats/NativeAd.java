// A plain stand-in for the Google Mobile Ads SDK (not served): no network, no real ads.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd extends b_2 {
    public static class Image extends b_2.b_3 {
        final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        @Override
        public Drawable a() {
            return drawable;
        }
    }
}
