/*
 * Each public constructor picks its screen's placeholder view, adLayout on the share screen or
 * bannerLayout on free-crop, and passes it to the private constructor. When an ad loads, the
 * placeholder is hidden and ad_unified_dp is inflated. Media or image is then chosen by video
 * content, the text assets are bound, and the optional assets are each shown or hidden. Last, the
 * ad is attached with setNativeAd and replaces the container's children.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import drarinor.valentine.photo.suite.editor.couplephotosuit.R;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Inflates a native ad layout for the share and free-crop screens, fills it from the loaded ad and
 * replaces whatever the container held before.
 */
class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final Activity activity;
    final View adLayout;
    /**
     * Receives the filled ad view, and its previous children are removed first.
     */
    final LinearLayout container;

    NativeAdLoadedListener(couplephotosuit_ShareActivity activity, LinearLayout container) {
        this(activity, activity.adLayout, container);
    }

    /** The free-crop screen's placeholder is its bannerLayout. */
    NativeAdLoadedListener(couplephotosuit_ActivityFreeCropVCPS activity, LinearLayout container) {
        this(activity, activity.bannerLayout, container);
    }

    private NativeAdLoadedListener(Activity activity, View adLayout, LinearLayout container) {
        this.activity = activity;
        this.adLayout = adLayout;
        this.container = container;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // adLayout is hidden once an ad arrives, as it is on load failure in ShareNativeAdLogListener.
        this.adLayout.setVisibility(8);
        // Inflated with a null root, so the XML root's layout_ attributes are not applied and the
        // view gets the container's defaults when added.
        UnifiedNativeAdView adView = (UnifiedNativeAdView)this.activity.getLayoutInflater().inflate(R.layout.ad_unified_dp, null);
        VideoController videoController = nativeAd.getVideoController();
        videoController.setVideoLifecycleCallbacks(new VideoEndCallback(this));
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView imageView = adView.findViewById(R.id.ad_image);
        // When hasVideoContent() is true the MediaView is used and the image view hidden. Otherwise
        // the first entry of getImages() is shown, so it must then hold at least one image or get(0)
        // throws.
        if (videoController.hasVideoContent()) {
            adView.setMediaView(mediaView);
            imageView.setVisibility(8);
        } else {
            adView.setImageView(imageView);
            mediaView.setVisibility(8);
            imageView.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
        }

        // These registrations are what the getters below return, so they must come before the text
        // and visibility steps.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView)adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView)adView.getBodyView()).setText(nativeAd.getBody());
        ((Button)adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // A missing icon uses GONE (8) and frees its space, while missing price, store, rating and
        // advertiser use INVISIBLE (4) and keep theirs.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(8);
        } else {
            ((ImageView)adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(0);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(4);
        } else {
            adView.getPriceView().setVisibility(0);
            ((TextView)adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(4);
        } else {
            adView.getStoreView().setVisibility(0);
            ((TextView)adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(4);
        } else {
            ((RatingBar)adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(0);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(4);
        } else {
            ((TextView)adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(0);
        }

        // The ad is attached only after every asset view is registered and filled.
        adView.setNativeAd(nativeAd);
        // Clearing first means a second load replaces the earlier ad rather than adding a second
        // one.
        this.container.removeAllViews();
        this.container.addView(adView);
    }
}
