package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the picture at its pixel size and traces the finger over it into the shared points list.
 * Each new CropView, and each new touch, starts a new trace.
 */
public class CropView extends View {
    public static List<Point> points = new ArrayList<>();
    private static boolean closed;
    private final Bitmap bitmap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropView(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
        points.clear();
        closed = false;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4.0f);
        paint.setColor(Color.WHITE);
        paint.setPathEffect(new DashPathEffect(new float[]{12.0f, 8.0f}, 0.0f));
    }

    /**
     * True when the trace ended back near its start, so the shape it closes is kept; an open trace
     * cuts that shape away and keeps the outside.
     */
    public static boolean isInside() {
        return closed;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(this.bitmap, 0.0f, 0.0f, null);
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            if (i == 0) {
                path.moveTo(points.get(i).x, points.get(i).y);
            } else {
                path.lineTo(points.get(i).x, points.get(i).y);
            }
        }
        if (closed) {
            path.close();
        }
        canvas.drawPath(path, this.paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            points.clear();
            closed = false;
        }
        points.add(new Point((int) event.getX(), (int) event.getY()));
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            Point first = points.get(0);
            float reach = 30.0f * getResources().getDisplayMetrics().density;
            closed = points.size() > 2 && Math.hypot(event.getX() - first.x, event.getY() - first.y) < reach;
        }
        invalidate();
        return true;
    }
}
