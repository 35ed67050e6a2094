/*
 * Builds the menu screen: each button gets a handler, and a native ad is requested at once and
 * handed to NativeAdPopulator along with main_ad_container. The two main buttons call
 * showInterstitial. It puts up a non-cancelable LoadingDialog, starts loading an interstitial and
 * gives the activity, the ad and the dialog to a listener that the button chooses. The link
 * helpers are public so that the separate click listeners, each given this activity, can call
 * them.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_Splash;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;

import drarinor.valentine.photo.suite.editor.couplephotosuit.R;

/**
 * The menu: start and creations go through an interstitial, the other buttons open links, the
 * share sheet or WebActivity, and a native ad fills its slot.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Static, so one value is shared by every instance and outlives the activity; nothing in this
     * file reads or sets it.
     */
    public static boolean firstActivityOpened;
    /**
     * Looked up once so that code given this activity can reach the ad slot.
     */
    View adPlaceholder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_menu);
        adPlaceholder = findViewById(R.id.main_ad_placeholder);
        // The flag picks the listener that showInterstitial attaches: true for start, false for
        // creations.
        findViewById(R.id.main_start).setOnClickListener(v -> showInterstitial(true));
        findViewById(R.id.main_creations).setOnClickListener(v -> showInterstitial(false));
        findViewById(R.id.main_rate).setOnClickListener(new RateAppClickListener(this));
        findViewById(R.id.main_share).setOnClickListener(new ShareClickListener(this));
        findViewById(R.id.main_privacy).setOnClickListener(new PrivacyClickListener(this));
        findViewById(R.id.main_more_apps).setOnClickListener(new MoreAppsClickListener(this));
        findViewById(R.id.main_developer).setOnClickListener(new DeveloperLinkClickListener(this));
        findViewById(R.id.main_web).setOnClickListener(new WebOpenClickListener(this));
        // The native ad unit id comes from AppConfig. The ad uses default video options, and its
        // listener gets this activity.
        AdLoader.Builder builder = new AdLoader.Builder(this, AppConfig.admobNativeId);
        builder.forUnifiedNativeAd(new NativeAdPopulator(this, (LinearLayout) findViewById(R.id.main_ad_container)));
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build()).withAdListener(new NativeAdListener(this));
        // Loads as soon as the menu is created, with a default request.
        builder.build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows an interstitial behind the loading dialog; its listener then opens FirstActivity
     * (start) or MyCreationActivity.
     */
    void showInterstitial(boolean start) {
        LoadingDialog dialog = new LoadingDialog();
        // Non-cancelable so the user cannot dismiss it; the listener that receives it is left to
        // close it.
        dialog.setCancelable(false);
        // The tag is empty, and each tap makes a fresh dialog.
        dialog.show(getFragmentManager(), "");
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AppConfig.admobInterstitialId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // Each tap builds a new ad object, so an ad loaded for one tap is never reused by the
        // next.
        interstitialAd.setAdListener(start ? new FirstActivityAdListener(this, interstitialAd, dialog) : new InterstitialAdListener(this, interstitialAd, dialog));
    }

    public void openUrl(String url) {
        // Throws ActivityNotFoundException if no installed app can view the URL.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** The account's other apps on the store. */
    public void showMoreApps() {
        // The account name is URI-encoded so that spaces and symbols fit in the id query
        // parameter.
        openUrl("https://play.google.com/store/apps/developer?id=" + Uri.encode(AppConfig.accountName));
    }

    public void openPrivacyPolicy() {
        // Opened like any other link, so the policy value must be a full URL.
        openUrl(AppConfig.accountPolicy);
    }

    public void shareApp() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The text is the app's share title, a colon and the store page built from this package
        // name.
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_share_title) + " : https://play.google.com/store/apps/details?id=" + getPackageName());
        // The chooser asks the user to pick the sharing app each time.
        startActivity(Intent.createChooser(intent, "Share via"));
    }
}
