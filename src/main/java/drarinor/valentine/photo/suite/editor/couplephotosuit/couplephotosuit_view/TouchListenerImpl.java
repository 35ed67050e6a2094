package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

/**
 * Linear focus mask: over the photo it draws the strong blur beyond a band through the centre at
 * the given rotation, the light blur along the band's edges, and nothing inside the band of width
 * scale, where the sharp photo shows.
 */
public class TouchListenerImpl extends View {
    public int drawMode;
    public float centerX;
    public float centerY;
    public float rotation;
    public float scale;
    private final float edge;
    private Bitmap strongBitmap;
    private Bitmap lightBitmap;

    /** The light edge is 60 px on the base of baseSize px, scaled by aspectRatio to the screen. */
    public TouchListenerImpl(Context context, int baseSize, double aspectRatio) {
        super(context);
        edge = (float) (60 * aspectRatio);
    }

    public void update(int drawMode, float x, float y, float rotation, float scale, Bitmap strongBitmap, Bitmap lightBitmap) {
        this.drawMode = drawMode;
        centerX = x;
        centerY = y;
        this.rotation = rotation;
        this.scale = scale;
        this.strongBitmap = strongBitmap;
        this.lightBitmap = lightBitmap;
    }

    private Path band(float halfWidth) {
        float length = getWidth() + getHeight();
        Path path = new Path();
        path.addRect(centerX - length, centerY - halfWidth, centerX + length, centerY + halfWidth, Path.Direction.CW);
        Matrix matrix = new Matrix();
        matrix.setRotate(rotation, centerX, centerY);
        path.transform(matrix);
        return path;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawMasked(this, canvas, band(scale / 2), band(scale / 2 + edge), strongBitmap, lightBitmap, drawMode);
    }

    /**
     * Draws strong outside outer and light between outer and inner, each fitted to the view as the
     * photo is. While moving (drawMode 0) both are half transparent.
     */
    static void drawMasked(View view, Canvas canvas, Path inner, Path outer, Bitmap strong, Bitmap light, int drawMode) {
        Matrix fit = new Matrix();
        fit.setRectToRect(new RectF(0, 0, strong.getWidth(), strong.getHeight()), new RectF(0, 0, view.getWidth(), view.getHeight()), Matrix.ScaleToFit.CENTER);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setAlpha(drawMode == 0 ? 128 : 255);
        canvas.save();
        canvas.clipOutPath(outer);
        canvas.drawBitmap(strong, fit, paint);
        canvas.restore();
        canvas.save();
        canvas.clipPath(outer);
        canvas.clipOutPath(inner);
        canvas.drawBitmap(light, fit, paint);
        canvas.restore();
    }
}
