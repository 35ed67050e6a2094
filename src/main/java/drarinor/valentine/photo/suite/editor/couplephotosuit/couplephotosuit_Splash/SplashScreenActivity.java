package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_Splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import drarinor.valentine.photo.suite.editor.couplephotosuit.R;

/**
 * The launcher: fetches the app settings from the server, reports the launch to the installs page,
 * then leads on to LetsGoActivity.
 */
public class SplashScreenActivity extends AppCompatActivity {

    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(new AppPackageRequest(this, Request.Method.POST, AppConfig.serverUrl + "/" + AppConfig.appsFolder + AppConfig.settingsPage, new AppConfigResponseListener(this), new ErrorToastListener(this)));
        requestQueue.add(new StringRequest(AppConfig.serverUrl + AppConfig.installsUrlSuffix + getPackageName(), new TokenResponseListener(this), new TokenErrorListener(this)));
    }

    /**
     * Runs once the settings are in; LetsGoActivity loads the more-apps list itself.
     */
    public void loadMoreApps() {
        new Handler().post(new SplashNavigateRunnable(this));
    }

    public void goToNextScreen() {
        startActivity(new Intent(this, LetsGoActivity.class));
        finish();
    }
}
