package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_Splash;

import java.util.HashMap;
import java.util.Map;

class AppPackageRequest extends R.m_2 {

    final  SplashScreenActivity activity;

    /**
     * i, str and both listeners go straight to the superclass; this class only adds the posted
     * parameters.
     */
    AppPackageRequest(SplashScreenActivity splashScreenActivity, int i,  String str,  Q.r_2.b_2<String> bVar,  Q.r_2.a_2 aVar) {
        super(i, str, bVar, aVar);
        this.activity = splashScreenActivity;
    }

    // request parameters: the app's package name
    @Override
    protected  Map<String, String> j() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Uses the running app's package name, so each build sends its own id.
        hashMap.put("app_packagename", this.activity.getPackageName());
        return hashMap;
    }
}
