package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_Splash;

import com.android.volley.Response;

import android.util.Log;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses the "moreapp" response into LetsGoActivity's list and also into the shared
 * AppConfig.moreAppsList.
 */
class MoreAppsResponseListener implements Response.Listener<String> {

    final  LetsGoActivity activity;

    MoreAppsResponseListener( final LetsGoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse( String str) {
         JSONArray jSONArray;
         String string;
         String string2;
         String string3;
         String string4;
        String str2 = "Response";
        Log.e(str2, ":-----" + str);
        // A null response is ignored. Bad JSON or a missing key ends parsing at that entry, and
        // entries already added stay.
        if (str != null) {
            try {
                jSONArray = new JSONObject(str).getJSONArray("moreapp");
                for (int i = 0; i < jSONArray.length(); i++) {
                     JSONObject jSONObject = jSONArray.getJSONObject(i);
                    string = jSONObject.getString("id");
                    string2 = jSONObject.getString("appname");
                    string3 = jSONObject.getString("appimage");
                    string4 = jSONObject.getString("applink");
                    // Every id received is recorded here, including ones the check below filters
                    // out.
                    this.activity.receivedIds.add(string);
                    // only apps whose id is in the allowed list are shown
                    if (this.activity.allowedIds.contains(string)) {
                         AppItem appItem = new AppItem();
                        appItem.setId(string);
                        appItem.setAppName(string2);
                        appItem.setAppImage(string3);
                        appItem.setAppLink(string4);
                        this.activity.appList.add(appItem);
                        // Appended on every response and not cleared here, so a second response
                        // adds its matches again.
                        AppConfig.moreAppsList.add(appItem);
                    }
                    // This runs once per entry, not once after the loop, so the order shown comes
                    // from the last shuffle. An empty array leaves the recycler view without an
                    // adapter.
                    Collections.shuffle(this.activity.appList);
                    LetsGoActivity letGoActivity2 =this.activity;
                    letGoActivity2.moreAppsAdapter = new MoreAppsAdapter(letGoActivity2, letGoActivity2.appList);
                    this.activity.recyclerView.setLayoutManager(this.activity.layoutManager);
                    this.activity.recyclerView.setAdapter(this.activity.moreAppsAdapter);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
