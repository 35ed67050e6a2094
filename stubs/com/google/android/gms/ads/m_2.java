// A plain stand-in for the Google Mobile Ads SDK (not served): no network, no real ads.
package com.google.android.gms.ads;

import android.content.Context;

/** Initialisation: remembers the app id it was given. */
public final class m_2 {
    public static String appId;

    private m_2() {
    }

    public static void a(Context context, String appId) {
        m_2.appId = appId;
    }
}
