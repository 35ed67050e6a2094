/*
 * Runnable that passes SharedImages.bitmap to the erase activity's setupImage, reading the field
 * when it runs rather than when it is built.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import shared.SharedImages;

class CanvasPostRunnable implements Runnable {
    final couplephotosuit_ActivityEraseVCPS activity;

    CanvasPostRunnable(couplephotosuit_ActivityEraseVCPS activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.setupImage(SharedImages.bitmap);
    }
}
