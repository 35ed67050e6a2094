/*
 * Given the share screen, it ends that screen on each click.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import android.view.View;

/**
 * Closes the share screen with RESULT_OK, as back does.
 */
class ShareCloseListener implements View.OnClickListener {
    final couplephotosuit_ShareActivity activity;

    ShareCloseListener(couplephotosuit_ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // -1 is Activity.RESULT_OK, which the opener sees in onActivityResult.
        activity.setResult(-1);
        // The result is set before finish so that it is delivered.
        activity.finish();
    }
}
