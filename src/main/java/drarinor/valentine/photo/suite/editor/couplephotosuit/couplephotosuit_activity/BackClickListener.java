/*
 * Goes back from the first screen when its view is clicked: the click is handed to the activity's
 * onBackPressed, so it behaves exactly like the system back key.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final couplephotosuit_FirstActivity activity;

    BackClickListener(couplephotosuit_FirstActivity couplephotosuit_firstactivity) {
        activity = couplephotosuit_firstactivity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
