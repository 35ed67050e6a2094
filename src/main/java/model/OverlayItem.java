package model;

/**
 * One overlay of the editor: the thumbnail shown in its list and the picture laid over the photo.
 */
public class OverlayItem extends FrameItem {
    public OverlayItem(int imageResId, int resId) {
        super(imageResId, resId);
    }
}
