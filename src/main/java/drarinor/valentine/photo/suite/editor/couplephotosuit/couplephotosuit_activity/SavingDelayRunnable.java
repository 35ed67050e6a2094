/*
 * When run, dismisses the saving dialog of the free-crop activity it was given.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

class SavingDelayRunnable implements Runnable {
    final couplephotosuit_ActivityFreeCropVCPS activity;

    SavingDelayRunnable(couplephotosuit_ActivityFreeCropVCPS activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // savingDialog must be set before this runs.
        this.activity.savingDialog.dismiss();
    }
}
