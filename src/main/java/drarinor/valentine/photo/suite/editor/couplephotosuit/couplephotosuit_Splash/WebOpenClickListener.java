/*
 * Click handler that starts WebActivity; the intent uses the application context but is launched
 * from MainActivity, so no new-task flag is needed.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_Splash;

import android.content.Intent;
import android.view.View;

class WebOpenClickListener implements View.OnClickListener {

    final  MainActivity activity;

    WebOpenClickListener( final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick( View view) {
        this.activity.startActivity(new Intent(this.activity.getApplicationContext(), WebActivity.class));
    }
}
