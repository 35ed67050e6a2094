/*
 * On creation it parses the configured JSON array of ids into allowedIds and asks the server for
 * the more-apps page through a Volley request queue. The response and error listeners are each
 * given this activity, so they can reach its lists, adapter and recycler view. The continue button
 * gets its own listener. Back uses flag as a two-press guard, and a delayed runnable is handed the
 * activity two seconds later.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_Splash;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import drarinor.valentine.photo.suite.editor.couplephotosuit.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Lists the server's more apps whose ids are in the settings' first_app_list, and leads on to the
 * menu. Back must be pressed twice within two seconds to leave.
 */
public class LetsGoActivity extends AppCompatActivity {

    ArrayList<String> receivedIds = new ArrayList<>();
    ArrayList<String> allowedIds = new ArrayList<>();
    ArrayList<AppItem> appList = new ArrayList<>();
    MoreAppsAdapter moreAppsAdapter;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    boolean flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.letsgo_activity);
        recyclerView = findViewById(R.id.letsgo_apps);
        // Three columns; the manager is only built here and is not attached to recyclerView in
        // this method.
        layoutManager = new GridLayoutManager(this, 3);
        findViewById(R.id.letsgo_button).setOnClickListener(new LetsGoClickListener(this));
        // A malformed firstAppsJson is only logged, leaving allowedIds empty or holding just the
        // ids read before the bad entry.
        try {
            JSONArray ids = new JSONArray(AppConfig.firstAppsJson);
            for (int i = 0; i < ids.length(); i++) {
                allowedIds.add(ids.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The URL joins serverUrl, a slash, appsFolder and moreAppsPage with no other separator,
        // and each creation makes a new queue.
        Volley.newRequestQueue(this).add(new StringRequest(AppConfig.serverUrl + "/" + AppConfig.appsFolder + AppConfig.moreAppsPage, new MoreAppsResponseListener(this), new MoreAppsErrorListener(this)));
    }

    @Override
    public void onBackPressed() {
        // A second press while flag is still set leaves the screen as usual.
        if (flag) {
            super.onBackPressed();
            return;
        }
        flag = true;
        Toast.makeText(this, "Press back again to exit", Toast.LENGTH_SHORT).show();
        // Until the runnable runs, flag stays true and a second press exits.
        new Handler().postDelayed(new ClearFlagRunnable(this), 2000);
    }
}
