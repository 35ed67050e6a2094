/*
 * Draws a white outline circle of radius scale around (centerX, centerY), the edge of the round
 * focus area. update stores the values without redrawing.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Outline of the round focus circle.
 */
public class PageView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float centerX;
    private float centerY;
    private float scale;

    public PageView(Context context, int baseSize, double aspectRatio) {
        super(context);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is 2 px on the base scale, times aspectRatio, the same as the band outline.
        paint.setStrokeWidth((float) (2 * aspectRatio));
    }

    public void update(float x, float y, float scale) {
        centerX = x;
        centerY = y;
        this.scale = scale;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Here scale is a radius, where FrameView uses it as the full band width.
        canvas.drawCircle(centerX, centerY, scale, paint);
    }
}
