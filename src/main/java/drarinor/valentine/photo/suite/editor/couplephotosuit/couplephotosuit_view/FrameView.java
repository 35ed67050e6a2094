/*
 * Draws the outline of a straight focus band: two white parallel lines scale apart, centred on
 * (centerX, centerY) and turned by rotation degrees about that point. update only stores the
 * values, so they show at the next redraw.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Outline of the linear focus band: its two edges through the centre at the given rotation.
 */
public class FrameView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float centerX;
    private float centerY;
    private float rotation;
    private float scale;

    public FrameView(Context context, int baseSize, double aspectRatio) {
        super(context);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is 2 px on the base scale, times aspectRatio.
        paint.setStrokeWidth((float) (2 * aspectRatio));
    }

    public void update(float x, float y, float rotation, float scale) {
        centerX = x;
        centerY = y;
        this.rotation = rotation;
        this.scale = scale;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each line runs length past the centre both ways. Width plus height is longer than the
        // view's diagonal, so with the centre inside the view the ends stay off screen at any
        // rotation.
        float length = getWidth() + getHeight();
        canvas.save();
        canvas.rotate(rotation, centerX, centerY);
        canvas.drawLine(centerX - length, centerY - scale / 2, centerX + length, centerY - scale / 2, paint);
        canvas.drawLine(centerX - length, centerY + scale / 2, centerX + length, centerY + scale / 2, paint);
        canvas.restore();
    }
}
