// A plain stand-in for the Google Mobile Ads SDK (not served): no network, no real ads.
package com.google.android.gms.ads;

public class VideoController extends s_2 {
    public void setVideoLifecycleCallbacks(s_2.a_2 callbacks) {
        a(callbacks);
    }

    public abstract static class VideoLifecycleCallbacks extends s_2.a_2 {
    }
}
