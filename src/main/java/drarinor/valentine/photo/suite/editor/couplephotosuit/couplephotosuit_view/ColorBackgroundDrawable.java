/*
 * Draws a filled circle and a grey outline of the same radius, centred in the bounds. Alpha is
 * applied to both paints, but a colour filter tints only the fill.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A colour swatch: a round dot of one colour with a thin grey ring, so white shows on white.
 */
public class ColorBackgroundDrawable extends Drawable {
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorBackgroundDrawable(int color) {
        fill.setColor(color);
        // An opaque mid grey that stays fixed whatever the fill colour is.
        ring.setColor(0xFF9E9E9E);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(2f);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        // Half the shorter side minus 2 keeps the 2-pixel stroke, which is centred on the radius,
        // inside the bounds; for example, 48 by 40 bounds give a radius of 18.
        float radius = Math.min(b.width(), b.height()) / 2f - 2f;
        canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), radius, fill);
        // Drawn second so that the ring lies over the fill's edge.
        canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), radius, ring);
    }

    @Override
    public void setAlpha(int alpha) {
        fill.setAlpha(alpha);
        ring.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // The ring keeps its grey under any filter.
        fill.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because the area outside the circle is left undrawn.
        return PixelFormat.TRANSLUCENT;
    }
}
