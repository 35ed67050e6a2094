/*
 * Handles the settings response on the splash screen. It parses the "myappsdata" array into
 * AppConfig's static fields and initializes Mobile Ads with the received app id. Two seconds later
 * it asks the splash activity to load the more-apps list through LoadMoreAppsRunnable.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_Splash;

import com.android.volley.Response;

import android.os.Handler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gms.ads.MobileAds;

class AppConfigResponseListener implements Response.Listener<String> {

    final  SplashScreenActivity activity;

    AppConfigResponseListener(final SplashScreenActivity splashScreenActivity) {
        this.activity = splashScreenActivity;
    }

    @Override
    public void onResponse( String response) {
         JSONObject jSONObject;
         JSONArray jSONArray;
        try {
            // A missing "myappsdata" key or malformed JSON throws JSONException, which also skips
            // the delayed loadMoreApps call; an empty array skips the loop, but the call still
            // happens.
            jSONArray = new JSONObject(response).getJSONArray("myappsdata");
            for (int i = 0; i < jSONArray.length(); i++) {
                jSONObject = jSONArray.getJSONObject(i);
                // Every entry overwrites the same fields, so with several entries the last one
                // wins; a missing key in any entry aborts the rest, keeping whatever was already
                // assigned.
                AppConfig.adsEnabled = jSONObject.getBoolean("flag");
                AppConfig.admobAppId = jSONObject.getString("admob_app_id");
                AppConfig.admobBannerId = jSONObject.getString("admob_banner");
                AppConfig.admobInterstitialId = jSONObject.getString("admob_int");
                AppConfig.admobNativeId = jSONObject.getString("admob_native");
                AppConfig.accountName = jSONObject.getString("acc_name");
                AppConfig.accountLink = jSONObject.getString("acc_link");
                AppConfig.accountPolicy = jSONObject.getString("acc_policy");
                AppConfig.firstAppsJson = jSONObject.getString("first_app_list");
                AppConfig.middleAppsJson = jSONObject.getString("middle_app_list");
                AppConfig.backAppsJson = jSONObject.getString("back_app_list");
                MobileAds.initialize(this.activity, AppConfig.admobAppId);
            }
            new Handler().postDelayed(new LoadMoreAppsRunnable(this), 2000);
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
    }
}
