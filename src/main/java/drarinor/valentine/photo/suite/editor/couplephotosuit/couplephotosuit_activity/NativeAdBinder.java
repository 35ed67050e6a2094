/*
 * Fills a freshly inflated native ad layout with one loaded ad and shows it inside the given
 * container. When an ad arrives, the activity's adLayout placeholder is hidden and the ad view is
 * inflated. Either the video MediaView or the first static image is chosen, then each text and
 * image asset view is registered and filled. The ad is then attached, and the container is emptied
 * so it holds only this view, which means each later load replaces the previous one.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import drarinor.valentine.photo.suite.editor.couplephotosuit.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

class NativeAdBinder implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    /**
     * Read for its adLayout, which is hidden as soon as an ad has loaded.
     */
    final couplephotosuit_MyCreationActivity activity;
    /**
     * Parent for the filled ad view; it is cleared before each insert.
     */
    final LinearLayout container;

    NativeAdBinder( couplephotosuit_MyCreationActivity activity, LinearLayout ll) {
        this.activity = activity;
        this.container = ll;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        activity.adLayout.setVisibility(View.GONE);

        // Inflated without a parent, so it stays detached until it is added to container at the
        // end.
        UnifiedNativeAdView uv = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified_dp,null);

        // This method sets the text, images and the native ad, etc into the ad view.
        VideoController mediaContent = nativeAd.getVideoController();


        // The callback receives this binder, and with it the activity and container fields.
        mediaContent.setVideoLifecycleCallbacks(new AdCloseCallback(this));
        MediaView mediaView = uv.findViewById(R.id.ad_media);
        ImageView mainImageView = uv.findViewById(R.id.ad_image);

        // Use the media view or the main image, depending on the media content.
         if (mediaContent.hasVideoContent()) {
            // Video ads render in the MediaView; the static image view is set GONE so it takes no
            // space.
            uv.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            uv.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);

            // Reached only when mediaContent.hasVideoContent() is false; get(0) needs at least one image
            // in the list.
            NativeAd.Image image = nativeAd.getImages().get(0);


            mainImageView.setImageDrawable(image.getDrawable());
        }

        // The getters used below read back these registered views, so this block has to run before
        // them.
        uv.setHeadlineView(uv.findViewById(R.id.ad_headline));
        uv.setBodyView(uv.findViewById(R.id.ad_body));
        uv.setCallToActionView(uv.findViewById(R.id.ad_call_to_action));
        uv.setIconView(uv.findViewById(R.id.ad_app_icon));
        uv.setPriceView(uv.findViewById(R.id.ad_price));
        uv.setStarRatingView(uv.findViewById(R.id.ad_stars));
        uv.setStoreView(uv.findViewById(R.id.ad_store));
        uv.setAdvertiserView(uv.findViewById(R.id.ad_advertiser));

        // Set other ad assets.
        ((TextView) uv.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) uv.getBodyView()).setText(nativeAd.getBody());
        ((Button) uv.getCallToActionView()).setText(nativeAd.getCallToAction());


        // A missing icon uses GONE and frees its space; the optional assets below use INVISIBLE,
        // so the layout keeps their slots.
        if (nativeAd.getIcon() == null) {
            uv.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) uv.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            uv.getIconView().setVisibility(View.VISIBLE);
        }


        if (nativeAd.getPrice() == null) {
            uv.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            uv.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) uv.getPriceView()).setText(nativeAd.getPrice());
        }


        // Optional assets that aren't necessarily provided the given ad.
        if (nativeAd.getStore() == null) {
            uv.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            uv.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) uv.getStoreView()).setText(nativeAd.getStore());
        }

        // getStarRating returns a boxed Double, so it is null-checked and then narrowed to float
        // for the RatingBar.
        if (nativeAd.getStarRating() == null) {
            uv.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) uv.getStarRatingView()).setRating(
                    nativeAd.getStarRating().floatValue());
            uv.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            uv.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) uv.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            uv.getAdvertiserView().setVisibility(View.VISIBLE);
        }


        // Assign native ad object to the native view.
        uv.setNativeAd(nativeAd);
        // setNativeAd runs only after every asset view is set; clearing the container first keeps
        // only the newest ad view in it.
        container.removeAllViews();
        container.addView(uv);
    }

}
