package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_Splash;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class AppPackageRequest extends StringRequest {

    final  SplashScreenActivity activity;

    /**
     * i, str and both listeners go straight to the superclass; this class only adds the posted
     * parameters.
     */
    AppPackageRequest(SplashScreenActivity splashScreenActivity, int i,  String str,  Response.Listener<String> bVar,  Response.ErrorListener aVar) {
        super(i, str, bVar, aVar);
        this.activity = splashScreenActivity;
    }

    // request parameters: the app's package name
    @Override
    protected  Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Uses the running app's package name, so each build sends its own id.
        hashMap.put("app_packagename", this.activity.getPackageName());
        return hashMap;
    }
}
