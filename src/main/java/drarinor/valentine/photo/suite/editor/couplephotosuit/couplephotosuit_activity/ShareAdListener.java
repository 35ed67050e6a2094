/*
 * Interstitial listener for moving from the editor to the share screen. When the ad loads it is
 * shown and the loading dialog closed. The share screen opens either when the ad is closed or when
 * loading fails.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_Splash.LoadingDialog;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Both onAdClosed() and onAdFailedToLoad(int) open couplephotosuit_ShareActivity with request code
 * 300, so result handling sees one code from either path.
 */
class ShareAdListener extends AdListener {
    final couplephotosuit_ActivityEditVCPS activity;
    final InterstitialAd interstitialAd;
    final LoadingDialog loadingDialog;

    ShareAdListener(couplephotosuit_ActivityEditVCPS activity, InterstitialAd interstitialAd, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.interstitialAd = interstitialAd;
        this.loadingDialog = loadingDialog;
    }
    /**
     * loadingDialog is dismissed only after interstitialAd.show() has been called.
     */
    public void onAdLoaded() {
        interstitialAd.show();
        loadingDialog.dismiss();
        Log.e("admob AdLoaded", ":-");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // On failure the dialog is dismissed first and the error code logged, then the share
        // screen opens without any ad being shown.
        loadingDialog.dismiss();
        Log.e("admob Fail to load", ":-" + errorCode);
        activity.startActivityForResult(new Intent(activity, couplephotosuit_ShareActivity.class), 300);
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
        // Closing a shown ad leads to the same request code, 300, as the failure path.
        activity.startActivityForResult(new Intent(activity, couplephotosuit_ShareActivity.class), 300);
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdImpression() {
    }
}
