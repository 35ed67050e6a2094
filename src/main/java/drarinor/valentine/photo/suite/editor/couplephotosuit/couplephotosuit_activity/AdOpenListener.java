package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_Splash.LoadingDialog;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Links an interstitial and its loading dialog to the editor. Both onAdClosed() and a load failure
 * open ActivityFocusFBase under request code 8080, so the editor's result handling must check that
 * same code.
 */
class AdOpenListener extends AdListener {
    final couplephotosuit_ActivityEditVCPS activity;
    final InterstitialAd interstitialAd;
    final LoadingDialog loadingDialog;


    AdOpenListener(couplephotosuit_ActivityEditVCPS activity, InterstitialAd interstitialAd, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.interstitialAd = interstitialAd;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
        this.activity.startActivityForResult(new Intent(this.activity, ActivityFocusFBase.class), 8080);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        this.loadingDialog.dismiss();
        Log.e("admob Fail to load", ":-" + errorCode);
        // A failed load still opens the focus screen, so a missing ad never blocks the user.
        this.activity.startActivityForResult(new Intent(this.activity, ActivityFocusFBase.class), 8080);
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLoaded() {
        // This path calls show() and closes the dialog but does not open the focus screen.
        this.interstitialAd.show();
        this.loadingDialog.dismiss();
        Log.e("admob AdLoaded", ":-");
    }

    @Override
    public void onAdImpression() {
    }
}
