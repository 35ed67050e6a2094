package model;

/**
 * One choice of the builder's frame and background lists: getImageResId is the thumbnail the list
 * shows, getResId the drawable a click puts on screen.
 */
public class FrameItem {
    private final int imageResId;
    private final int resId;

    public FrameItem(int imageResId, int resId) {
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
