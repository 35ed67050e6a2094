// A plain stand-in for the Google Mobile Ads SDK (not served): no network, no real ads.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

/** Native ad assets under the SDK's short names. */
public abstract class b_2 {
    /** An image asset. */
    public abstract static class b_3 {
        /** The image's drawable. */
        public abstract Drawable a();
    }
}
