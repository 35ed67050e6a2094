/*
 * Drives the app through its three opening screens under Robolectric with native graphics and
 * writes a PNG of each into target/. The splash takes its settings from a local server, whose port
 * comes from the settings.server.port system property. Each later screen is built from the intent
 * the one before it started, so the steps have to run in this order. SplashTest's helpers wait for
 * each screen to settle before save renders whatever its decor view holds at that moment.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_Splash;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import drarinor.valentine.photo.suite.editor.couplephotosuit.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start example (start.sh): launches the app against the settings server on port
 * -Dsettings.server.port, leads it from the splash to the menu and saves each screen under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void splashToMenu() throws Exception {
        // Set before the splash is built so that its startup already points at the local server;
        // with no property given, the port is 8080.
        AppConfig.serverUrl = "http://127.0.0.1:" + System.getProperty("settings.server.port", "8080");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        save(splash, "start-1-splash");
        // awaitStart returns the intent the splash started, and LetsGoActivity is built from it
        // just as the app would launch it.
        Intent next = SplashTest.awaitStart(splash);
        System.out.println("settings: interstitial " + AppConfig.admobInterstitialId + ", native " + AppConfig.admobNativeId + ", more apps " + AppConfig.firstAppsJson);

        LetsGoActivity letsGo = Robolectric.buildActivity(LetsGoActivity.class, next).setup().get();
        // Waits until the more-apps adapter exists and each item shows its own image, so the shot
        // is not of an empty list.
        SplashTest.await(() -> letsGo.moreAppsAdapter != null && SplashTest.showsEachOwnImage(letsGo));
        save(letsGo, "start-2-more-apps");
        letsGo.findViewById(R.id.letsgo_button).performClick();

        // The menu is built from the intent that the button click started.
        MainActivity menu = Robolectric.buildActivity(MainActivity.class, shadowOf(letsGo).getNextStartedActivity()).setup().get();
        SplashTest.await(() -> menu.adPlaceholder.getVisibility() == View.GONE);
        save(menu, "start-3-menu");
    }

    /**
     * Re-measures and lays out the decor view at exactly its current size, then draws it into an
     * ARGB bitmap and writes it as a full-quality PNG; the target directory must already exist,
     * and a window of zero width makes createBitmap throw.
     */
    static void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }
}
