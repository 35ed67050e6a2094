/*
 * Drives the splash, intro and menu activities under Robolectric against a local SettingsServer.
 * Each test first resets the AppConfig fields, which are static and would otherwise carry over
 * between tests. Replies arrive on background threads, so await advances the main looper's clock
 * until a condition holds and fails after 500 steps. The tests cover a successful settings fetch
 * on the way to the menu, a refused connection, the filtered app list with its images and
 * back-press exit, the menu buttons' intents, and the native ad placeholder.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_Splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import drarinor.valentine.photo.suite.editor.couplephotosuit.R;
import drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity.couplephotosuit_FirstActivity;
import drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity.couplephotosuit_MyCreationActivity;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import server.SettingsServer;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    SettingsServer server;

    @Before
    public void startServer() throws Exception {
        server = new SettingsServer(0);
        // The URL uses the port the server reports, so no fixed port is assumed.
        AppConfig.serverUrl = "http://127.0.0.1:" + server.port();
        // Empty values give a known starting state. The launcher test then expects them to be
        // filled from the server.
        AppConfig.firstAppsJson = "";
        AppConfig.admobInterstitialId = "";
        AppConfig.admobNativeId = "";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Idles the main looper (100 ms of clock a step) while the Volley threads talk to the server. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 100 ms of looper clock plus 10 ms of real sleep, so a condition
        // that never holds fails after about 5 s of real time.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    static Intent awaitStart(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        // The array carries the intent out of the lambda. Once found it is kept, because
        // getNextStartedActivity hands out each started intent only once.
        await(() -> next[0] != null || (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void launcherFillsSettingsAndReachesMenu() throws Exception {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent next = awaitStart(splash);
        // The splash must hand off to LetsGoActivity and finish itself.
        assertEquals(LetsGoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // the entry of this package, not the other one in the data
        assertEquals("stand-in-interstitial", AppConfig.admobInterstitialId);
        assertEquals("https://example.com/privacy", AppConfig.accountPolicy);
        assertTrue(AppConfig.adsEnabled);
        assertEquals("stand-in-app-id", com.google.android.gms.ads.MobileAds.appId);

        // Each start reports itself to the installs page, which answers the count.
        awaitStart(Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
        // Two starts produce two Token log lines, and the second must carry an installs count of
        // 2.
        await(() -> ShadowLog.getLogsForTag("Token").size() == 2);
        assertTrue(ShadowLog.getLogsForTag("Token").get(1).msg.endsWith("\"installs\":2}"));

        // Starts LetsGo with the intent the splash sent.
        LetsGoActivity letsGo = Robolectric.buildActivity(LetsGoActivity.class, next).setup().get();
        letsGo.findViewById(R.id.letsgo_button).performClick();
        Intent menu = shadowOf(letsGo).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), menu.getComponent().getClassName());
        // The menu must show its layout, including the start button.
        assertNotNull(Robolectric.buildActivity(MainActivity.class, menu).setup().get().findViewById(R.id.main_start));
    }

    @Test
    public void refusedSettingsRequestStillLeadsOn() throws Exception {
        // After the server stops, the URL points at a port whose socket is closed at the end of
        // the try block, so nothing listens there and the request is refused.
        server.stop();
        try (ServerSocket socket = new ServerSocket(0)) {
            AppConfig.serverUrl = "http://127.0.0.1:" + socket.getLocalPort();
        }
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertEquals(LetsGoActivity.class.getName(), awaitStart(splash).getComponent().getClassName());
        // A refused request still leads to LetsGo, shows a toast and leaves the ad id empty.
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals("", AppConfig.admobInterstitialId);
    }

    /** Whether each listed app shows its own image from the server's img/ folder. */
    static boolean showsEachOwnImage(LetsGoActivity letsGo) {
        // Each listed app needs a bound holder showing a bitmap whose first pixel matches the file
        // of the same name under stubs/server/img. An unbound holder counts as not shown yet, so
        // await retries.
        for (int i = 0; i < letsGo.appList.size(); i++) {
            RecyclerView.ViewHolder holder = letsGo.recyclerView.findViewHolderForAdapterPosition(i);
            Drawable shown = holder == null ? null : ((ImageView) holder.itemView.findViewById(R.id.letsgo_app_image)).getDrawable();
            String file = Uri.parse(letsGo.appList.get(i).getAppImage()).getLastPathSegment();
            int own = BitmapFactory.decodeFile("stubs/server/img/" + file).getPixel(0, 0);
            if (!(shown instanceof BitmapDrawable) || ((BitmapDrawable) shown).getBitmap().getPixel(0, 0) != own) {
                return false;
            }
        }
        return true;
    }

    /**
     * NATIVE graphics mode gives decoded bitmaps real pixels for the comparison.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void moreAppsShowsOnlyAllowedIdsAndBackTwiceLeaves() throws Exception {
        // Only ids 1 and 4 are allowed, while the server sends five, so the adapter must hold two
        // items.
        AppConfig.firstAppsJson = "[\"1\",\"4\"]";
        LetsGoActivity letsGo = Robolectric.buildActivity(LetsGoActivity.class).setup().get();
        await(() -> letsGo.receivedIds.size() == 5);
        assertEquals(Arrays.asList("1", "2", "3", "4", "5"), letsGo.receivedIds);
        assertEquals(2, letsGo.recyclerView.getAdapter().getItemCount());
        for (AppItem item : letsGo.appList) {
            assertTrue(item.getAppName().equals("Love Frames") || item.getAppName().equals("Rose Collage"));
        }
        await(() -> showsEachOwnImage(letsGo));

        // The first press only arms the exit. After 2.1 s of clock the arm has lapsed, so the
        // second press arms it again, and a prompt third press finishes the activity.
        letsGo.onBackPressed();
        assertFalse(letsGo.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        letsGo.onBackPressed();
        assertFalse(letsGo.isFinishing());
        letsGo.onBackPressed();
        assertTrue(letsGo.isFinishing());
    }

    @Test
    public void menuButtonsOpenWhatTheyName() throws Exception {
        // With non-empty ad ids, the menu's native ad fills the ad container with one view and the
        // placeholder is hidden.
        AppConfig.admobInterstitialId = "stand-in-interstitial";
        AppConfig.admobNativeId = "stand-in-native";
        AppConfig.accountName = "Example Studio";
        AppConfig.accountPolicy = "https://example.com/privacy";
        // Reset because the flag is static and the start button must be the one that sets it.
        MainActivity.firstActivityOpened = false;
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, menu.adPlaceholder.getVisibility());
        assertEquals(1, ((LinearLayout) menu.findViewById(R.id.main_ad_container)).getChildCount());

        assertEquals(couplephotosuit_FirstActivity.class.getName(), click(menu, R.id.main_start).getComponent().getClassName());
        assertTrue(MainActivity.firstActivityOpened);
        assertEquals(couplephotosuit_MyCreationActivity.class.getName(), click(menu, R.id.main_creations).getComponent().getClassName());
        assertEquals(WebActivity.class.getName(), click(menu, R.id.main_web).getComponent().getClassName());
        assertEquals("market://details?id=" + menu.getPackageName(), click(menu, R.id.main_rate).getDataString());
        assertEquals("https://example.com/privacy", click(menu, R.id.main_privacy).getDataString());
        // The more-apps and developer links differ only in how the space in the account name is
        // encoded: %20 against +.
        assertEquals("https://play.google.com/store/apps/developer?id=Example%20Studio", click(menu, R.id.main_more_apps).getDataString());
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio", click(menu, R.id.main_developer).getDataString());
        Intent share = click(menu, R.id.main_share);
        // Share goes through a chooser wrapping a send intent whose text ends with this package's
        // store link.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + menu.getPackageName()));
    }

    /**
     * Clicks a view and returns the next intent the activity started, or null if none.
     */
    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs any posted work before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void nativeAdFailureHidesPlaceholder() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // With the empty ad ids from setup, the ad fails: the placeholder hides and the container
        // stays empty.
        assertEquals(View.GONE, menu.adPlaceholder.getVisibility());
        assertEquals(0, ((LinearLayout) menu.findViewById(R.id.main_ad_container)).getChildCount());
    }
}
