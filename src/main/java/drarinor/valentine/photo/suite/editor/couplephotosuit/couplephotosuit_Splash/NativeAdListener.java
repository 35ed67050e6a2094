/*
 * Ad callbacks for the native ad on MainActivity: clicks and closes are logged, most other events
 * just defer to AdListener, and a load failure hides the activity's adPlaceholder and logs the
 * error code.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_Splash;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;

class NativeAdListener extends AdListener {

    final  MainActivity activity;

    NativeAdListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        Log.e("Dk's", "native click : ");
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        Log.e("Dk's", "native closed : ");
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // NativeAdPopulator hides the same placeholder on success, so the placeholder disappears
        // however loading ends.
        this.activity.adPlaceholder.setVisibility(View.GONE);
        Log.e("Dk's", "Failed to load native: " + errorCode);
    }
}
