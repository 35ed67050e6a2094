/*
 * Interstitial callbacks that lead MainActivity to couplephotosuit_FirstActivity. When the ad
 * loads, it is shown, the loading dialog closes, and the screen opens only after the ad is closed.
 * When loading fails, the dialog closes and the screen opens at once.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_Splash;

import drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity.couplephotosuit_FirstActivity;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

class FirstActivityAdListener extends AdListener {

    final  InterstitialAd interstitialAd;

    final  MainActivity activity;

    final  LoadingDialog dialog;

    FirstActivityAdListener( MainActivity mainActivity,  InterstitialAd interstitialAd, LoadingDialog dialog) {
        this.activity = mainActivity;
        this.interstitialAd = interstitialAd;
        this.dialog = dialog;
    }

    /**
     * Clicks, impressions and openings are ignored; only load, failure and close change the flow.
     */
    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
        // The flag is set before the activity starts, both here and in onAdFailedToLoad(int).
        MainActivity.firstActivityOpened = true;
        Intent intent = new Intent(this.activity, couplephotosuit_FirstActivity.class);
        this.activity.startActivity(intent);
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdLoaded() {
        // The dialog closes here; FirstActivity opens only later, in onAdClosed().
        this.interstitialAd.show();
        this.dialog.dismiss();
        Log.e("admob AdLoaded", ":-");
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        this.dialog.dismiss();
        // Logs the ad error code at error level, then takes the same route as onAdClosed, so the
        // user still reaches FirstActivity without an ad.
        Log.e("admob Fail to load", ":-" + errorCode);
        MainActivity.firstActivityOpened = true;
        Intent intent = new Intent(this.activity, couplephotosuit_FirstActivity.class);
        this.activity.startActivity(intent);
    }
}
