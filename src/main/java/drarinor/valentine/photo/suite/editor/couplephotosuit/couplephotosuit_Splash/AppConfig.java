/*
 * Holds process-wide mutable settings as static fields. AppConfigResponseListener fills the ad
 * unit ids, account text and raw JSON lists from the settings response, and
 * MoreAppsResponseListener appends to the AppItem lists.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_Splash;

import java.util.ArrayList;

public class AppConfig {
    /** The settings server (stubs/server stands in for it on this machine). */
    public static String serverUrl = "http://127.0.0.1:8080";
    public static String installsUrlSuffix = "/app_installs/installs.php?package_name=";
    public static String appsFolder = "my_apps/";
    public static String moreAppsPage = "moreapp.php";
    public static String settingsPage = "settings.php";
    public static String admobInterstitialId = "";
    /**
     * Stays false until a settings response sets it from the "flag" field.
     */
    public static boolean adsEnabled;
    public static String admobAppId = "";
    public static String admobBannerId = "";
    public static String admobNativeId = "";
    public static String accountName = "";
    public static String accountLink = "";
    public static String accountPolicy = "";
    public static String middleAppsJson = "";
    public static String firstAppsJson = "";
    public static String backAppsJson = "";

    /**
     * Grows with each matching entry that MoreAppsResponseListener receives; that listener never
     * clears it.
     */
    public static ArrayList<AppItem> moreAppsList = new ArrayList<>();
    public static int moreAppsCount = 0;
    public static ArrayList<AppItem> backAppsList = new ArrayList<>();
    public static int backAppsCount = 0;

}
