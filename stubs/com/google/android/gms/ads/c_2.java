// A plain stand-in for the Google Mobile Ads SDK (not served): no network, no real ads.
package com.google.android.gms.ads;

/** Ad event callbacks under the SDK's short names; each does nothing unless overridden. */
public abstract class c_2 {
    /** Clicked. */
    public void H() {
    }

    /** Closed. */
    public void a() {
    }

    /** Failed to load, with an error code. */
    public void a(int errorCode) {
    }

    /** Left the application. */
    public void b() {
    }

    /** Opened. */
    public void c() {
    }

    /** Loaded. */
    public void d() {
    }

    /** Impression recorded. */
    public void e() {
    }
}
