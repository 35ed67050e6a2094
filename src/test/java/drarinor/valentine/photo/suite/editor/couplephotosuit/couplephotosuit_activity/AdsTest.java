/*
 * Checks that screens with a native ad slot put exactly one ad into their admobLayout container
 * and hide their placeholder, whether or not an ad loads. A test sets the static
 * AppConfig.admobNativeId before building the screen, then idles the main looper so the posted
 * load finishes before the UnifiedNativeAdView is inspected. resetIds clears the id afterwards;
 * the no-ad test relies on that empty id.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import drarinor.valentine.photo.suite.editor.couplephotosuit.R;
import drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_Splash.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The native ad binders, driven by the screens that load them. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @After
    public void resetIds() {
        AppConfig.admobNativeId = "";
    }

    private static UnifiedNativeAdView onlyAd(LinearLayout container) {
        // Fails unless the container holds exactly one child, so a second ad stacked on the first
        // is caught here.
        assertEquals(1, container.getChildCount());
        return (UnifiedNativeAdView) container.getChildAt(0);
    }

    /** The plain ad has text and one image, and no video, icon, price, store, rating or advertiser. */
    private static void assertFilled(UnifiedNativeAdView ad) {
        // The expected headline carries the unit id the test set, unit-7.
        assertEquals("Ad unit-7", ((TextView) ad.getHeadlineView()).getText().toString());
        assertEquals("Open", ((Button) ad.getCallToActionView()).getText().toString());
        assertEquals(View.GONE, ad.findViewById(R.id.ad_media).getVisibility());
        assertNotNull(((ImageView) ad.findViewById(R.id.ad_image)).getDrawable());
        assertEquals(View.GONE, ad.getIconView().getVisibility());
        // The missing text fields are INVISIBLE, keeping their layout space, while the media and
        // icon views are GONE and take none.
        assertEquals(View.INVISIBLE, ad.getPriceView().getVisibility());
        assertEquals(View.INVISIBLE, ad.getStoreView().getVisibility());
        assertEquals(View.INVISIBLE, ad.getStarRatingView().getVisibility());
        assertEquals(View.INVISIBLE, ad.getAdvertiserView().getVisibility());
    }

    @Test
    public void creationsScreenShowsOneNativeAdAndHidesThePlaceholder() {
        AppConfig.admobNativeId = "unit-7";
        couplephotosuit_MyCreationActivity activity =
                Robolectric.buildActivity(couplephotosuit_MyCreationActivity.class).setup().get();
        // Runs the load posted during setup; without it the container would still be empty.
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout container = activity.findViewById(R.id.admobLayout);
        assertEquals(View.GONE, activity.adLayout.getVisibility());
        assertFilled(onlyAd(container));
        assertTrue(container.isShown());

        // a second load replaces the ad rather than stacking another
        activity.loadAd(container);
        // A second idle lets the repeated load finish before the count is checked again.
        shadowOf(Looper.getMainLooper()).idle();
        onlyAd(container);
    }

    @Test
    public void creationsScreenHidesThePlaceholderWhenNoAdLoads() {
        couplephotosuit_MyCreationActivity activity =
                Robolectric.buildActivity(couplephotosuit_MyCreationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // No id is set here, yet the placeholder is still hidden and the container is left with no
        // children.
        assertEquals(View.GONE, activity.adLayout.getVisibility());
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.admobLayout)).getChildCount());
    }

    @Test
    public void shareScreenShowsTheNativeAdAndHidesThePlaceholder() {
        AppConfig.admobNativeId = "unit-7";
        // The share screen takes its picture from this static, so one is set before the build; 4x4
        // is enough.
        couplephotosuit_ActivityEditVCPS.captureBitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        couplephotosuit_ShareActivity activity =
                Robolectric.buildActivity(couplephotosuit_ShareActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.adLayout.getVisibility());
        assertFilled(onlyAd(activity.findViewById(R.id.admobLayout)));
        // The saved picture keeps its room with the ad loaded, all of it on screen.
        View preview = activity.findViewById(R.id.sharePreview);
        Rect shown = new Rect();
        // getGlobalVisibleRect returns false when no part of the view is on screen; the equal
        // heights mean the ad clips none of it.
        assertTrue(preview.getGlobalVisibleRect(shown));
        assertTrue(shown.height() > 100 && shown.height() == preview.getHeight());
    }
}
