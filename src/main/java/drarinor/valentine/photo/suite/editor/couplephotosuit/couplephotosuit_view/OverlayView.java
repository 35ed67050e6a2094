package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.view.View;

/**
 * Round focus mask: the sharp photo shows inside a circle of radius scale, the light blur in a
 * ring around it and the strong blur beyond.
 */
public class OverlayView extends View {
    public int drawMode;
    public float centerX;
    public float centerY;
    public float scale;
    private final float edge;
    private Bitmap strongBitmap;
    private Bitmap lightBitmap;

    /** The light ring is 60 px on the base of baseSize px, scaled by aspectRatio to the screen. */
    public OverlayView(Context context, int baseSize, double aspectRatio) {
        super(context);
        edge = (float) (60 * aspectRatio);
    }

    public void update(int drawMode, float x, float y, float scale, Bitmap strongBitmap, Bitmap lightBitmap) {
        this.drawMode = drawMode;
        centerX = x;
        centerY = y;
        this.scale = scale;
        this.strongBitmap = strongBitmap;
        this.lightBitmap = lightBitmap;
    }

    private Path circle(float radius) {
        Path path = new Path();
        path.addCircle(centerX, centerY, radius, Path.Direction.CW);
        return path;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TouchListenerImpl.drawMasked(this, canvas, circle(scale), circle(scale + edge), strongBitmap, lightBitmap, drawMode);
    }
}
