/*
 * Builds the native ad view for MainActivity once an ad arrives. It hides the placeholder,
 * inflates the ad_unified_dp layout and picks the media view or a static image depending on video
 * content. It then registers each asset view with the UnifiedNativeAdView and fills the text and
 * optional assets. setNativeAd comes last, after every asset view is registered and filled, and
 * the result then replaces the contents of the given container.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_Splash;

import drarinor.valentine.photo.suite.editor.couplephotosuit.R;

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

class NativeAdPopulator implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    final  MainActivity activity;

    final  LinearLayout adContainer;

    NativeAdPopulator( final MainActivity activity,  final LinearLayout linearLayout) {
        this.activity = activity;
        this.adContainer = linearLayout;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        this.activity.adPlaceholder.setVisibility(View.GONE);
         // Inflating with a null parent returns the layout's root with no layout params from the
         // container; it is attached only at the end through addView.
         UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.ad_unified_dp, null);
         VideoController videoController = nativeAd.getVideoController();
        // The callback is set for every ad, even one without video; NativeAdVideoCallback only
        // forwards onVideoEnd to its base class.
        videoController.setVideoLifecycleCallbacks(new NativeAdVideoCallback(this));
         MediaView mediaView = unifiedNativeAdView.findViewById(R.id.ad_media);
         ImageView imageView = unifiedNativeAdView.findViewById(R.id.ad_image);
        // video ads use the media view, others show their first image
        if (videoController.hasVideoContent()) {
            unifiedNativeAdView.setMediaView(mediaView);
            imageView.setVisibility(View.GONE);
        } else {
            unifiedNativeAdView.setImageView(imageView);
            // GONE rather than INVISIBLE, so the unused media area takes no space.
            mediaView.setVisibility(View.GONE);
            // An empty list from nativeAd.getImages() throws IndexOutOfBoundsException here, and
            // nothing in this method catches it.
            imageView.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
        }
        // Each id must exist in ad_unified_dp; a missing one leaves a null view that the later
        // getter calls dereference. The casts below expect TextViews for headline, body, price,
        // store and advertiser, a Button for the action, an ImageView for the icon and a RatingBar
        // for the stars.
        unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.ad_headline));
        unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.ad_body));
        unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewById(R.id.ad_call_to_action));
        unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(R.id.ad_app_icon));
        unifiedNativeAdView.setPriceView(unifiedNativeAdView.findViewById(R.id.ad_price));
        unifiedNativeAdView.setStarRatingView(unifiedNativeAdView.findViewById(R.id.ad_stars));
        unifiedNativeAdView.setStoreView(unifiedNativeAdView.findViewById(R.id.ad_store));
        unifiedNativeAdView.setAdvertiserView(unifiedNativeAdView.findViewById(R.id.ad_advertiser));
        ((TextView) unifiedNativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) unifiedNativeAdView.getBodyView()).setText(nativeAd.getBody());
        ((Button) unifiedNativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // A missing icon uses GONE, so the layout closes the gap, while a missing price, store,
        // rating or advertiser below uses INVISIBLE, which keeps its space.
        if (nativeAd.getIcon() == null) {
            unifiedNativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            unifiedNativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            unifiedNativeAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            unifiedNativeAdView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            unifiedNativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) unifiedNativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            unifiedNativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) unifiedNativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        unifiedNativeAdView.setNativeAd(nativeAd);
        // Clearing first replaces any earlier ad view, so repeated loads leave a single ad in the
        // container.
        this.adContainer.removeAllViews();
        this.adContainer.addView(unifiedNativeAdView);
    }
}
