package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_Splash;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Builds a native ad view for MainActivity and puts it in adContainer, replacing whatever was
 * there.
 */
class NativeAdPopulator implements com.google.android.gms.ads.formats.j_2.a_2 {

    final  MainActivity activity;

    final  LinearLayout adContainer;

    NativeAdPopulator( final MainActivity activity,  final LinearLayout linearLayout) {
        this.activity = activity;
        this.adContainer = linearLayout;
    }

    @Override
    public void a( com.google.android.gms.ads.formats.j_2 jVar) {
        // The placeholder is hidden as soon as an ad arrives, before the view is built.
        this.activity.adPlaceholder.setVisibility(View.GONE);
         // Inflated without a parent; it is attached to adContainer only at the end.
         UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(2131427371, null);
         com.google.android.gms.ads.s_2 videoController = jVar.j();
        videoController.a(new NativeAdVideoCallback(this));
         MediaView mediaView = (MediaView) unifiedNativeAdView.findViewById(2131230793);
         ImageView imageView = (ImageView) unifiedNativeAdView.findViewById(2131230792);
        // video ads use the media view, others show their first image
        if (videoController.a()) {
            unifiedNativeAdView.setMediaView(mediaView);
            imageView.setVisibility(View.GONE);
        } else {
            unifiedNativeAdView.setImageView(imageView);
            mediaView.setVisibility(View.GONE);
            // An empty list from jVar.f() throws IndexOutOfBoundsException here, and nothing in
            // this method catches it.
            imageView.setImageDrawable(((com.google.android.gms.ads.formats.b_2.b_3) jVar.f().get(0)).a());
        }
        // Every asset view is registered and filled before setNativeAd is called last.
        unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(2131230791));
        unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(2131230788));
        unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewById(2131230789));
        unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(2131230787));
        unifiedNativeAdView.setPriceView(unifiedNativeAdView.findViewById(2131230794));
        unifiedNativeAdView.setStarRatingView(unifiedNativeAdView.findViewById(2131230795));
        unifiedNativeAdView.setStoreView(unifiedNativeAdView.findViewById(2131230796));
        unifiedNativeAdView.setAdvertiserView(unifiedNativeAdView.findViewById(2131230786));
        ((TextView) unifiedNativeAdView.getHeadlineView()).setText(jVar.d());
        ((TextView) unifiedNativeAdView.getBodyView()).setText(jVar.b());
        ((Button) unifiedNativeAdView.getCallToActionView()).setText(jVar.c());
        // A missing icon is GONE and frees its space. Price, store, rating and advertiser use
        // INVISIBLE, so the layout keeps its shape.
        if (jVar.e() == null) {
            unifiedNativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(jVar.e().a());
            unifiedNativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        if (jVar.g() == null) {
            unifiedNativeAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getPriceView()).setText(jVar.g());
        }
        if (jVar.i() == null) {
            unifiedNativeAdView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getStoreView()).setText(jVar.i());
        }
        if (jVar.h() == null) {
            unifiedNativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) unifiedNativeAdView.getStarRatingView()).setRating(jVar.h().floatValue());
            unifiedNativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (jVar.a() == null) {
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) unifiedNativeAdView.getAdvertiserView()).setText(jVar.a());
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        unifiedNativeAdView.setNativeAd(jVar);
        // Clearing first keeps only one ad in the container when this runs again.
        this.adContainer.removeAllViews();
        this.adContainer.addView(unifiedNativeAdView);
    }
}
