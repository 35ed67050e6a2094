package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_Splash;

import drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity.couplephotosuit_MyCreationActivity;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Ad callbacks that end in opening MyCreationActivity; the loading dialog is dismissed in both
 * onAdLoaded() and onAdFailedToLoad(int).
 */
class InterstitialAdListener extends AdListener {

    final  InterstitialAd interstitialAd;

    final  MainActivity activity;

    final  LoadingDialog dialog;

    InterstitialAdListener( MainActivity mainActivity,  InterstitialAd interstitialAd, LoadingDialog dialog) {
        this.activity = mainActivity;
        this.interstitialAd = interstitialAd;
        this.dialog = dialog;
    }

    @Override
    public void onAdClicked() {
    }

    /**
     * Opens MyCreationActivity. onAdFailedToLoad(int) does the same, so the screen is reached on
     * either path.
     */
    @Override
    public void onAdClosed() {
         Intent intent = new Intent(this.activity, couplephotosuit_MyCreationActivity.class);
        this.activity.startActivity(intent);
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdLoaded() {
        // The dialog closes here, but navigation waits until onAdClosed() runs.
        this.interstitialAd.show();
        this.dialog.dismiss();
        Log.e("admob AdLoaded", ":-");
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Logged as a load failure, yet the user still goes on to MyCreationActivity.
        this.dialog.dismiss();
        Log.e("admob Fail to load", ":-" + errorCode);
        Intent intent = new Intent(this.activity, couplephotosuit_MyCreationActivity.class);
        this.activity.startActivity(intent);
    }
}
