/*
 * Touch-driven stamp painter: in PAINT mode each accepted touch point scatters randomly sized and
 * rotated copies of the supplied bitmaps onto an offscreen ARGB bitmap, and in ERASE mode a
 * CLEAR-mode path makes pixels of that bitmap transparent. onTouchEvent routes by mode,
 * drawStampBurst places the stamps through drawStamp, and eraser strokes go through drawPath, all
 * drawing via the shared canvas field, while onDraw only copies the offscreen bitmap to the
 * screen. setBitmap must supply a non-empty list before painting.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Random;

public class couplephotosuit_DrawView extends View {
    /**
     * Holds every stamp and erasure; null until the first burst or resetCanvas, and onDraw draws
     * nothing while it is null.
     */
    Bitmap offscreenBitmap;
    /**
     * Last accepted touch point, used for the PAINT distance threshold and as the cursor circle
     * centre.
     */
    float lastX;
    float lastY;
    public Bitmap currentStamp;
    ArrayList<Bitmap> stampBitmaps = new ArrayList<>();
    /**
     * Divisor of the view width in drawStampBurst, so larger values give tighter, smaller bursts;
     * zero would make that integer division throw.
     */
    int penBrushSize = 5;
    /**
     * Eraser width and cursor diameter, in dp.
     */
    int strokeSize = 25;
    Canvas canvas = new Canvas();
    boolean active = true;
    Paint cursorPaint;
    boolean cursorVisible = false;
    /**
     * Upper bound, in pixels, of a stamp's box side; overwritten with spacing on each burst.
     */
    double stampScale = 50.0;
    Paint bitmapPaint = new Paint();
    Paint erasePaint = new Paint();
    /**
     * Set on each burst; sets both ring radii and the PAINT move threshold of 2 × spacing.
     */
    int spacing = 0;
    public Random random = new Random();

    /**
     * FALSE consumes touches without drawing anything.
     */
    public enum DrawMode {
        PAINT,
        ERASE,
        FALSE
    }

    public DrawMode mode = DrawMode.PAINT;
    public Path path = new Path();

    public couplephotosuit_DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bitmapPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        bitmapPaint.setColor(Color.WHITE);
        bitmapPaint.setAntiAlias(true);
        erasePaint.setAlpha(0);
        erasePaint.setColor(Color.TRANSPARENT);
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        // CLEAR makes the stroke zero the destination pixels, so erasing leaves transparency
        // rather than white.
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setAntiAlias(true);
        erasePaint.setStrokeWidth(DimensionUtils.dpToPx(getContext(), strokeSize));
        cursorPaint = new Paint();
        cursorPaint.setColor(Color.BLUE);
        cursorPaint.setStyle(Paint.Style.STROKE);
        cursorPaint.setStrokeWidth(DimensionUtils.dpToPx(getContext(), (int) 1));
    }

    private void drawPath(Path path, Paint paint) {
        canvas.drawPath(path, paint);
        // postInvalidate schedules onDraw to show the updated offscreen bitmap.
        postInvalidate();
    }

    public void resetCanvas() {
        // Discards all stamps for a blank transparent bitmap of the current size; needs a laid-out
        // view with non-zero width and height.
        offscreenBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(offscreenBitmap);
        postInvalidate();
    }

    // Stamps one image at the touch point, three on an inner ring and six on an outer ring.
    public void drawStampBurst(float x, float y) {
        int height = getHeight();
        int width = getWidth();
        // Example: width 1080 and penBrushSize 5 give spacing 216, stamps up to 215 px, an inner
        // ring of radius 108 and an outer ring of radius 216.
        spacing = width / penBrushSize;
        stampScale = spacing;
        if (offscreenBitmap == null) {
            offscreenBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        canvas.setBitmap(this.offscreenBitmap);
        // Size is random in [0, stampScale); subtracting half centres the box on the point.
        int rand_new = (int) (stampScale * this.random.nextFloat());
        drawStamp(rand_new, rand_new, (int) x - (rand_new / 2), (int) y - (rand_new / 2), canvas);
        Random random = new Random();
        // A random start angle rotates each ring, and the 120° step spaces the three stamps
        // evenly.
        int degree = random.nextInt(360);

        for (int i = 0; i < 3; i++) {
            float x2 = x + ((float) (spacing / 2) * (float) Math.cos(Math.toRadians(degree)));
            float y2 = y + ((float) (spacing / 2) * (float) Math.sin(Math.toRadians(degree)));
            int rand = (int) (stampScale * this.random.nextFloat());
            drawStamp(rand, rand, (int) x2 - (rand / 2), (int) y2 - (rand / 2), canvas);
            degree += 120;
        }

        degree = random.nextInt(360);
        // The outer ring gets its own start angle and a 60° step for six stamps.
        for (int i = 0; i < 6; i++) {
            float x2 = x + ((float) spacing * (float) Math.cos(Math.toRadians((double) degree)));
            float y2 = y + ((float) spacing * (float) Math.sin(Math.toRadians((double) degree)));
            int rand = (int) (stampScale * this.random.nextFloat());
            drawStamp(rand, rand, (int) x2 - (rand / 2), (int) y2 - (rand / 2), canvas);
            degree += 60;
        }
        postInvalidate();
    }

    /**
     * Picks a random stamp (the only one if the list holds one; an empty list makes nextInt
     * throw), fits its bounds into the width × height box keeping aspect ratio, moves the box to
     * brush_x, brush_y and spins it a random angle about the box centre.
     */
    public void drawStamp(int height, int width, int brush_x, int brush_y, Canvas canvas) {
        if (stampBitmaps.size() == 1) {
            currentStamp = stampBitmaps.get(0);
        } else {
            int rand_btm = new Random().nextInt(stampBitmaps.size() + 0);
            currentStamp = stampBitmaps.get(rand_btm);
        }

        Matrix m = new Matrix();
        m.reset();
        RectF src = new RectF(0.0f, 0.0f, (float) (currentStamp.getWidth()), (float) (currentStamp.getHeight()));
        RectF dst = new RectF(0.0f, 0.0f, (float) width, (float) height);
        m.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        m.postTranslate((float) brush_x, (float) brush_y);
        m.postRotate(
                (float) new Random().nextInt(360),
                brush_x + (width / 2),
                brush_y + (height / 2)
        );
        canvas.drawBitmap(currentStamp, m, bitmapPaint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (offscreenBitmap != null) {
            canvas.drawBitmap(this.offscreenBitmap, 0.0f, 0.0f, this.bitmapPaint);
            if (cursorVisible) {
                // Radius is half the eraser width, so the circle outlines the eraser footprint;
                // only the ERASE branches set cursorVisible.
                canvas.drawCircle((float) lastX, (float) lastY, (float) (DimensionUtils.dpToPx(getContext(), strokeSize) / 2), cursorPaint);
            }
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            // In PAINT mode, a press breaks out to drawStampBurst at the touch point; FALSE draws
            // nothing.
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                if (this.mode == DrawMode.PAINT) {
                    break;
                } else if (this.mode == DrawMode.ERASE) {
                    // Rebuilds the width from strokeSize and starts a fresh path for each new
                    // stroke.
                    erasePaint.setStrokeWidth((float) DimensionUtils.dpToPx(getContext(), strokeSize));
                    this.path = new Path();
                    this.path.moveTo(x, y);
                    // A 1 px segment gives the path length, so with the round cap a single tap
                    // erases a dot.
                    this.path.lineTo(x + 1.0f, 1.0f + y);
                    drawPath(this.path, this.erasePaint);
                    this.cursorVisible = true;
                    return true;
                }
                return true;
            case MotionEvent.ACTION_UP:
                float dx = Math.abs(x - lastX);
                float dy = Math.abs(y - lastY);
                if (this.mode == DrawMode.PAINT) {
                    // The burst fires only when the finger has moved at least 2 × spacing on some
                    // axis; with spacing 216, a 300 px horizontal move stamps at the release point
                    // and moves lastX there.
                    if (dx < ((float) (spacing * 2)) && dy < ((float) (spacing * 2))) {
                        return true;
                    }
                    this.lastX = x;
                    this.lastY = y;
                } else if (this.mode == DrawMode.ERASE) {
                    this.lastX = x;
                    this.lastY = y;
                    this.cursorVisible = false;
                    this.path.lineTo(x, y);
                    // The path is emptied before drawing, so release adds no erasure; the stroke
                    // was cleared by the down and move calls.
                    this.path.reset();
                    drawPath(this.path, this.erasePaint);
                    return true;
                } else {
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx2 = Math.abs(x - lastX);
                float dy2 = Math.abs(y - lastY);
                if (this.mode == DrawMode.PAINT) {
                    if (dx2 < ((float) (spacing * 2)) && dy2 < ((float) (spacing * 2))) {
                        return true;
                    }
                    this.lastX = x;
                    this.lastY = y;
                } else if (this.mode == DrawMode.ERASE) {
                    this.lastX = x;
                    this.lastY = y;
                    this.cursorVisible = true;
                    // The whole path is redrawn on each move; clearing pixels again is harmless.
                    this.path.lineTo(x, y);
                    drawPath(this.path, this.erasePaint);
                    return true;
                } else {
                    return true;
                }
                break;
            default:
                return true;
        }
        // Reached only through break: a PAINT press, or a PAINT move or release past the
        // threshold.
        drawStampBurst(x, y);
        return true;
    }

    public void setBitmap(ArrayList<Bitmap> arr1) {
        // Keeps the caller's list itself, so later changes to that list affect which stamps are
        // picked.
        stampBitmaps = arr1;
        Log.e("arr1 arr_btm11", "" + arr1.size());
    }

    public void setPenBrushSize(int brush_size) {
        // Takes effect at the next burst, when spacing is recomputed.
        penBrushSize = brush_size;
    }
}
