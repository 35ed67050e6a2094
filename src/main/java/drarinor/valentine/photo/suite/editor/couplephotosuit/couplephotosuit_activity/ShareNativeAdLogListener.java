package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Only a load failure changes the UI, by hiding adLayout. The other callbacks just log or defer to
 * AdListener.
 */
class ShareNativeAdLogListener extends AdListener {
    final couplephotosuit_ShareActivity activity;

    ShareNativeAdLogListener(couplephotosuit_ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void H() {
        super.H();
        Log.e("Jo's", "native click : ");
    }

    @Override
    public void a() {
        super.a();
        Log.e("Jo's", "native closed : ");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        this.activity.adLayout.setVisibility(8);
        Log.e("Jo's", "Failed to load native: " + errorCode);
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
}
