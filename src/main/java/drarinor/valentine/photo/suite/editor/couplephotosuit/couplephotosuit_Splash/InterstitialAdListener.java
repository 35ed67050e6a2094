package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_Splash;

import drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity.couplephotosuit_MyCreationActivity;

import android.content.Intent;
import android.util.Log;

/**
 * Ad callbacks that end in opening MyCreationActivity; the loading dialog is dismissed in both d()
 * and a(int).
 */
class InterstitialAdListener extends com.google.android.gms.ads.c_2 {

    final  com.google.android.gms.ads.k_2 interstitialAd;

    final  MainActivity activity;

    final  LoadingDialog dialog;

    InterstitialAdListener( MainActivity mainActivity,  com.google.android.gms.ads.k_2 kVar, LoadingDialog dialog) {
        this.activity = mainActivity;
        this.interstitialAd = kVar;
        this.dialog = dialog;
    }

    @Override
    public void H() {
    }

    /**
     * Opens MyCreationActivity. a(int) does the same, so the screen is reached on either path.
     */
    @Override
    public void a() {
         Intent intent = new Intent(this.activity, couplephotosuit_MyCreationActivity.class);
        this.activity.startActivity(intent);
    }

    @Override
    public void e() {
    }

    @Override
    public void d() {
        // The dialog closes here, but navigation waits until a() runs.
        this.interstitialAd.b();
        this.dialog.dismiss();
        Log.e("admob AdLoaded", ":-");
    }

    @Override
    public void c() {
    }

    @Override
    public void a( int i) {
        // Logged as a load failure, yet the user still goes on to MyCreationActivity.
        this.dialog.dismiss();
        String str = "admob Fail to load";
        Log.e(str, ":-" + i);
        Intent intent = new Intent(this.activity, couplephotosuit_MyCreationActivity.class);
        this.activity.startActivity(intent);
    }
}
