package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_Splash;

import android.util.Log;
import android.view.View;

/**
 * Native ad callbacks. Most only log or defer to the superclass.
 */
class NativeAdListener extends com.google.android.gms.ads.c_2 {

    final  MainActivity activity;

    NativeAdListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void H() {
        super.H();
        Log.e("Dk's", "native click : ");
    }

    @Override
    public void a() {
        super.a();
        Log.e("Dk's", "native closed : ");
    }

    @Override
    public void b() {
        super.b();
    }

    @Override
    public void c() {
        super.c();
    }

    @Override
    public void d() {
        super.d();
    }

    @Override
    public void e() {
        super.e();
    }

    @Override
    public void a(int i) {
        // On failure the placeholder is hidden so no empty slot stays visible; adContainer is left
        // as it was.
        this.activity.adPlaceholder.setVisibility(View.GONE);
        Log.e("Dk's", "Failed to load native: " + i);
    }
}
