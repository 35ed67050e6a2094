/*
 * Ends editing of the sticker the edit screen is working on, if there is one, by setting its
 * in-edit flag to false when a touch is reported.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import callback.TouchListener;

class TouchListenerImpl implements TouchListener {
    final couplephotosuit_ActivityEditVCPS activity;

    TouchListenerImpl(couplephotosuit_ActivityEditVCPS couplephotosuit_activityeditvcps) {
        activity = couplephotosuit_activityeditvcps;
    }

    @Override
    public void onTouch() {
        // No sticker may be selected yet, so a null activeSticker means there is nothing to clear.
        if (activity.activeSticker != null) {
            activity.activeSticker.setInEdit(false);
        }
    }
}
