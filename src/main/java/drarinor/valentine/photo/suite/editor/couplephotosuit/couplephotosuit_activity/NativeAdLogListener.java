package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.c_2;

/**
 * Only a(int) changes the UI; the other overrides defer to the base class and at most add a log
 * line.
 */
class NativeAdLogListener extends c_2 {
    final View adLayout;

    NativeAdLogListener(couplephotosuit_MyCreationActivity activity) {
        this.adLayout = activity.adLayout;
    }

    /** The free-crop screen's placeholder is its bannerLayout. */
    NativeAdLogListener(couplephotosuit_ActivityFreeCropVCPS activity) {
        this.adLayout = activity.bannerLayout;
    }

    public void d() {
        super.d();
    }

    /**
     * adLayout goes GONE so no empty ad space remains.
     */
    public void a(int i) {
        adLayout.setVisibility(View.GONE);
        Log.e("Dk's", "Failed to load native: " + i);
    }

    public void c() {
        super.c();
    }

    public void a() {
        super.a();
        Log.e("Dk's", "native closed : ");
    }

    public void b() {
        super.b();
    }

    public void e() {
        super.e();
    }

    public void H() {
        super.H();
        Log.e("Dk's", "native click : ");
    }
}
