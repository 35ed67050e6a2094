/*
 * Turns the more-apps response into AppItem objects for LetsGoActivity. Each entry's id is
 * recorded in receivedIds. Entries whose id is in allowedIds become AppItems, added both to the
 * activity's appList and to AppConfig.moreAppsList. The list is then shuffled and bound to the
 * activity's RecyclerView.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_Splash;

import com.android.volley.Response;

import android.util.Log;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

class MoreAppsResponseListener implements Response.Listener<String> {

    final  LetsGoActivity activity;

    MoreAppsResponseListener( final LetsGoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse( String response) {
         JSONArray apps;
         String id;
         String appName;
         String appImage;
         String appLink;
        Log.e("Response", ":-----" + response);
        // A null response is ignored. Any parsing failure, including a missing key in one entry,
        // is printed and stops the remaining entries, while items added earlier stay in place.
        if (response != null) {
            try {
                apps = new JSONObject(response).getJSONArray("moreapp");
                for (int i = 0; i < apps.length(); i++) {
                     JSONObject entry = apps.getJSONObject(i);
                    id = entry.getString("id");
                    appName = entry.getString("appname");
                    appImage = entry.getString("appimage");
                    appLink = entry.getString("applink");
                    this.activity.receivedIds.add(id);
                    // only apps whose id is in the allowed list are shown
                    if (this.activity.allowedIds.contains(id)) {
                         AppItem appItem = new AppItem();
                        appItem.setId(id);
                        appItem.setAppName(appName);
                        appItem.setAppImage(appImage);
                        appItem.setAppLink(appLink);
                        this.activity.appList.add(appItem);
                        AppConfig.moreAppsList.add(appItem);
                    }
                    // Runs inside the loop, so the list is reshuffled and a fresh adapter attached
                    // once per entry; with an empty array no adapter is set at all.
                    Collections.shuffle(this.activity.appList);
                    this.activity.moreAppsAdapter = new MoreAppsAdapter(this.activity, this.activity.appList);
                    this.activity.recyclerView.setLayoutManager(this.activity.layoutManager);
                    this.activity.recyclerView.setAdapter(this.activity.moreAppsAdapter);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
