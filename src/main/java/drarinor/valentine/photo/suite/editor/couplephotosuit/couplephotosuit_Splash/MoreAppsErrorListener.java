package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_Splash;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

class MoreAppsErrorListener implements Response.ErrorListener {

    final  LetsGoActivity activity;

    MoreAppsErrorListener( final LetsGoActivity activity) {
        this.activity = activity;
    }

    /**
     * Passes the error message to VolleyLog.d; the list is left as it was and nothing is retried.
     */
    @Override
    public void onErrorResponse( VolleyError volleyError) {
        VolleyLog.d("", "Error: " + volleyError.getMessage());
    }
}
