/*
 * Click handler that starts MainActivity from LetsGoActivity with no flags or extras;
 * LetsGoActivity is not finished, so it stays on the back stack.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_Splash;

import android.content.Intent;
import android.view.View;

class LetsGoClickListener implements View.OnClickListener {

    final  LetsGoActivity activity;

     LetsGoClickListener( final LetsGoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick( View view) {
         Intent intent = new Intent(this.activity, MainActivity.class);
        this.activity.startActivity(intent);
    }
}
