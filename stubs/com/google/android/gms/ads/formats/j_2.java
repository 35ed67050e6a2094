// A plain stand-in for the Google Mobile Ads SDK (not served): no network, no real ads.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.s_2;

import java.util.List;

/** A unified native ad's assets under the SDK's short names. */
public abstract class j_2 {
    /** Advertiser. */
    public abstract String a();

    /** Body text. */
    public abstract String b();

    /** Call-to-action text. */
    public abstract String c();

    /** Headline. */
    public abstract String d();

    /** Icon. */
    public abstract b_2.b_3 e();

    /** Images. */
    public abstract List<b_2.b_3> f();

    /** Price. */
    public abstract String g();

    /** Star rating. */
    public abstract Double h();

    /** Store. */
    public abstract String i();

    /** Video controller. */
    public abstract s_2 j();

    /** Receives a loaded unified native ad. */
    public interface a_2 {
        void a(j_2 ad);
    }
}
