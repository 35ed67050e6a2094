package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_Splash;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class AppPackageRequest extends StringRequest {

    final  SplashScreenActivity activity;

    /**
     * method, url and both listeners go straight to the superclass; this class only adds the posted
     * parameters.
     */
    AppPackageRequest(SplashScreenActivity splashScreenActivity, int method,  String url,  Response.Listener<String> listener,  Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = splashScreenActivity;
    }

    // request parameters: the app's package name
    @Override
    protected  Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // Uses the running app's package name, so each build sends its own id.
        params.put("app_packagename", this.activity.getPackageName());
        return params;
    }
}
