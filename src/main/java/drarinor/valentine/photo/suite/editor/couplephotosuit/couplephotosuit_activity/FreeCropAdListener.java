package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_Splash.LoadingDialog;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Opens the free crop screen with request code 1212 from onAdClosed() and on a failed load, so the
 * user reaches it whether or not an ad loads.
 */
class FreeCropAdListener extends AdListener {
    final couplephotosuit_FirstActivity activity;
    final InterstitialAd ad;
    final LoadingDialog loadingDialog;

    FreeCropAdListener(couplephotosuit_FirstActivity activity, InterstitialAd ad, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.ad = ad;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(activity, couplephotosuit_ActivityFreeCropVCPS.class);
        activity.startActivityForResult(intent, 1212);
    }

    /**
     * Closes the loading dialog first, then goes straight to the crop screen so the user is not
     * left waiting.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
        loadingDialog.dismiss();

        Log.e("admob Fail to load", ":-" + errorCode);

        Intent intent = new Intent(activity, couplephotosuit_ActivityFreeCropVCPS.class);
        activity.startActivityForResult(intent, 1212);

    }

    @Override
    public void onAdImpression() {
    }

    /**
     * Calls ad.show() and closes the loading dialog. It does not open the crop screen.
     */
    @Override
    public void onAdLoaded() {
        ad.show();
        loadingDialog.dismiss();


        Log.e("admob AdLoaded", ":-");
    }
}
