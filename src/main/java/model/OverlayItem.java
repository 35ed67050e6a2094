package model;

/**
 * One overlay of the editor: the thumbnail shown in its list and the picture laid over the photo.
 */
public class OverlayItem {
    private final int imageResId;
    private final int resId;

    public OverlayItem(int imageResId, int resId) {
        this.imageResId = imageResId;
        this.resId = resId;
    }

    public int getImageResId() {
        return imageResId;
    }

    public int getResId() {
        return resId;
    }
}
