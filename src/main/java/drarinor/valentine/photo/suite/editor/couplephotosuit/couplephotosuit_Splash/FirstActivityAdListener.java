package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_Splash;

import drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity.couplephotosuit_FirstActivity;

import android.content.Intent;
import android.util.Log;

/**
 * Same flow as InterstitialAdListener, but it ends in FirstActivity and sets
 * MainActivity.firstActivityOpened first.
 */
class FirstActivityAdListener extends com.google.android.gms.ads.c_2 {

    final  com.google.android.gms.ads.k_2 interstitialAd;

    final  MainActivity activity;

    final  LoadingDialog dialog;

    FirstActivityAdListener( MainActivity mainActivity,  com.google.android.gms.ads.k_2 kVar, LoadingDialog dialog) {
        this.activity = mainActivity;
        this.interstitialAd = kVar;
        this.dialog = dialog;
    }

    @Override
    public void H() {
    }

    @Override
    public void a() {
        // The flag is set before the activity starts, both here and in a(int).
        MainActivity.firstActivityOpened = true;
        Intent intent = new Intent(this.activity, couplephotosuit_FirstActivity.class);
        this.activity.startActivity(intent);
    }

    @Override
    public void e() {
    }

    @Override
    public void d() {
        // The dialog closes here; FirstActivity opens only later, in a().
        this.interstitialAd.b();
        this.dialog.dismiss();
        Log.e("admob AdLoaded", ":-");
    }

    @Override
    public void c() {
    }

    @Override
    public void a( int i) {
        // A failure still sets the flag and opens FirstActivity, so the user is not left on the
        // dialog.
        this.dialog.dismiss();
        String str = "admob Fail to load";
        Log.e(str, ":-" + i);
        MainActivity.firstActivityOpened = true;
        Intent intent = new Intent(this.activity, couplephotosuit_FirstActivity.class);
        this.activity.startActivity(intent);
    }
}
