package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_Splash.LoadingDialog;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.k_2;

/**
 * Both a() and a(int) open couplephotosuit_ShareActivity with request code 300, so result handling
 * sees one code from either path.
 */
class ShareAdListener extends c_2 {
    final couplephotosuit_ActivityEditVCPS activity;
    final k_2 interstitialAd;
    final LoadingDialog loadingDialog;

    ShareAdListener(couplephotosuit_ActivityEditVCPS editContestPhoto, k_2 interstitialAd, LoadingDialog loadingDialog) {
        super();
        this.activity = editContestPhoto;
        this.interstitialAd = interstitialAd;
        this.loadingDialog = loadingDialog;
    }
    /**
     * loadingDialog is dismissed only after interstitialAd.b() has been called.
     */
    public void d() {
        interstitialAd.b();
        loadingDialog.dismiss();
        Log.e("admob AdLoaded", ":-");
    }

    @Override
    public void a(int i) {
        // On a load failure the dialog still closes and the share screen still opens.
        loadingDialog.dismiss();
        Log.e("admob Fail to load", ":-" + i);
        activity.startActivityForResult(new Intent(activity, couplephotosuit_ShareActivity.class), 300);
    }

    /**
     * Empty body, so the base version is not run.
     */
    @Override
    public void H() {
    }

    @Override
    public void a() {
        activity.startActivityForResult(new Intent(activity, couplephotosuit_ShareActivity.class), 300);
    }

    @Override
    public void c() {
    }

    @Override
    public void e() {
    }
}
