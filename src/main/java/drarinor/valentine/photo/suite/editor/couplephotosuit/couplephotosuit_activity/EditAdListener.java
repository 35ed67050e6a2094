/*
 * Reacts to the events of one interstitial ad while the first screen waits to open the edit
 * screen. The loading dialog is closed when the ad loads or fails, and the edit screen opens once
 * the ad has been closed or could not load, so an ad error still lets the user go on. The ad
 * object is held only so it can be shown once it has loaded.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_Splash.LoadingDialog;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Same flow as FreeCropAdListener, but it captures containerLayout into the static sharedBitmap
 * before starting the edit screen with request code 300.
 */
class EditAdListener extends AdListener {
    /**
     * Supplies containerLayout, captureView and startActivityForResult, so the result for request
     * code 300 comes back to this activity.
     */
    final couplephotosuit_FirstActivity activity;
    final InterstitialAd ad;
    final LoadingDialog loadingDialog;

    EditAdListener(couplephotosuit_FirstActivity activity, InterstitialAd ad, LoadingDialog loadingDialog) {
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

    /**
     * Runs after the user dismisses a shown ad; the layout is captured only now, after the ad is
     * gone, and then the edit screen starts.
     */
    @Override
    public void onAdClosed() {

        couplephotosuit_FirstActivity.sharedBitmap = activity.captureView(activity.containerLayout);
        activity.startActivityForResult(new Intent(activity, couplephotosuit_ActivityEditVCPS.class), 300);
    }

    /**
     * The dialog must be dismissed here because onAdLoaded, which would otherwise close it, never
     * runs on a failed load.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
        loadingDialog.dismiss();

        // errorCode is only logged; every failure code leads to the same path.
        Log.e("admob Fail to load", ":-" + errorCode);
        couplephotosuit_FirstActivity.sharedBitmap = activity.captureView(activity.containerLayout);
        activity.startActivityForResult(new Intent(activity, couplephotosuit_ActivityEditVCPS.class), 300);
    }

    @Override
    public void onAdImpression() {
    }

    /**
     * Only calls ad.show() and closes the loading dialog. The edit screen starts elsewhere.
     */
    @Override
    public void onAdLoaded() {
        ad.show();
        loadingDialog.dismiss();

        Log.e("admob AdLoaded", ":-");
    }
}
