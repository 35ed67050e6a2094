/*
 * Holds one bitmap placed by a Matrix that maps bitmap pixels to view coordinates. Drawing, hit
 * testing and the corner controls all come from that matrix through corners(). A touch sets a mode
 * on ACTION_DOWN or on a second pointer, and each ACTION_MOVE edits the matrix by the change from
 * the stored last position, distance and angle. The listener is told when the delete control is
 * hit and when the picture is touched, so a container can reorder and select stickers.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * One sticker picture over the photo. It is dragged with one finger and scaled and rotated with two,
 * or with the edit control at its bottom-right corner; while in edit it shows a frame, the delete
 * control (top left) and the edit control. Touches outside the picture pass on to the views below.
 */
public class StickerView extends View {
    /**
     * NONE ignores moves and DRAG translates. CONTROL scales and rotates about the centre from the
     * corner handle, and PINCH does the same from two fingers.
     */
    private static final int NONE = 0, DRAG = 1, CONTROL = 2, PINCH = 3;
    private Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The hit and drawn radius of both corner controls is 14 dp, for example 42 px at density 3.
     */
    private final float controlRadius;
    private boolean inEdit;
    /**
     * False until corners() has fitted a new bitmap into a laid-out view. setBitmap clears it, so
     * the next draw or touch recentres the picture.
     */
    private boolean placed;
    private int mode = NONE;
    /**
     * Reference values of the current gesture: the last finger position for dragging, and the last
     * distance and angle in degrees for scaling and rotating.
     */
    private float lastX, lastY, lastDistance, lastAngle;
    private StickerOperationListener operationListener;

    public interface StickerOperationListener {
        void removeSticker();

        void bringToFront(StickerView sticker);

        void selectSticker(StickerView sticker);
    }

    public StickerView(Context context) {
        super(context);
        controlRadius = 14 * getResources().getDisplayMetrics().density;
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setImageResource(int resId) {
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.placed = false;
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(StickerOperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /** The picture's corners on the view: top left, top right, bottom right, bottom left. */
    private float[] corners() {
        // Placement waits for a non-zero width because centring needs the view size. Before layout
        // the matrix is left as it is.
        if (!placed && getWidth() > 0) {
            // A new picture starts centred, at most half the smaller side of the view.
            float scale = Math.min(1f, Math.min(getWidth(), getHeight()) / 2f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
            // For example, a 1000x500 bitmap in a 1080x1920 view gives 1080 / 2 = 540, and 540 /
            // 1000 = 0.54. A bitmap already smaller than half the side keeps scale 1.
            matrix.setScale(scale, scale);
            // For that example the picture is 540x270, placed (1080 - 540) / 2 = 270 from the left
            // and (1920 - 270) / 2 = 825 from the top.
            matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
            placed = true;
        }
        // The corners are mapped on every call, so they keep up with every matrix change.
        float[] points = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no bitmap, nothing is drawn, and onTouchEvent returns false so touches go to the
        // views below.
        if (bitmap == null) {
            return;
        }
        float[] c = corners();
        canvas.drawBitmap(bitmap, matrix, paint);
        if (inEdit) {
            framePaint.setColor(0xFFFFFFFF);
            // Joins each corner to the next, with index 8 wrapping back to 0, to outline the
            // picture even when it is rotated.
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], framePaint);
            }
            framePaint.setColor(0xFFE53935);
            // The delete control goes on the top-left corner in red and the edit control on the
            // bottom-right in blue, the same points onTouchEvent tests.
            canvas.drawCircle(c[0], c[1], controlRadius, framePaint);
            framePaint.setColor(0xFF1E88E5);
            canvas.drawCircle(c[4], c[5], controlRadius, framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        float[] c = corners();
        // The picture's centre is the midpoint of the top-left to bottom-right diagonal. It is the
        // pivot for scaling and rotating.
        float cx = (c[0] + c[4]) / 2, cy = (c[1] + c[5]) / 2;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The delete control is checked before the edit control and the body, so a touch
                // on it removes the sticker without starting a gesture. It only counts while in
                // edit.
                if (inEdit && Math.hypot(x - c[0], y - c[1]) <= controlRadius) {
                    if (operationListener != null) {
                        operationListener.removeSticker();
                    }
                    return true;
                }
                if (inEdit && Math.hypot(x - c[4], y - c[5]) <= controlRadius) {
                    mode = CONTROL;
                    // Stores the starting distance and angle from the centre to the finger. Later
                    // moves scale by the ratio of distances and rotate by the difference of
                    // angles.
                    lastDistance = (float) Math.hypot(x - cx, y - cy);
                    lastAngle = angle(cx, cy, x, y);
                    return true;
                }
                // Maps the touch back into bitmap pixels, which tests the rotated picture itself
                // rather than its bounding box. A point outside 0..width, 0..height returns false,
                // so views below get the gesture.
                Matrix inverse = new Matrix();
                matrix.invert(inverse);
                float[] p = {x, y};
                inverse.mapPoints(p);
                if (p[0] < 0 || p[1] < 0 || p[0] > bitmap.getWidth() || p[1] > bitmap.getHeight()) {
                    return false;
                }
                mode = DRAG;
                lastX = x;
                lastY = y;
                // Raises this view within its parent, then lets the listener reorder and select.
                bringToFront();
                if (operationListener != null) {
                    operationListener.bringToFront(this);
                    operationListener.selectSticker(this);
                }
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger turns an active gesture into a pinch. A second finger that lands
                // with no gesture under way changes nothing.
                if (mode != NONE && event.getPointerCount() == 2) {
                    mode = PINCH;
                    lastDistance = (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
                    lastAngle = angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                } else if (mode == CONTROL) {
                    // Handle drag: if the distance from the centre goes from 100 to 150 px, the
                    // picture scales by 1.5. If the angle goes from 0 to 30 degrees, it rotates 30
                    // degrees.
                    scaleAndRotate((float) Math.hypot(x - cx, y - cy), angle(cx, cy, x, y), cx, cy);
                } else if (mode == PINCH && event.getPointerCount() >= 2) {
                    // A pinch uses the spacing and angle of the first two pointers, but the pivot
                    // is still the picture's centre, not the midpoint of the fingers.
                    scaleAndRotate((float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0)),
                            angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1)), cx, cy);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any one of several fingers ends the gesture. Moves then do nothing until
                // a new ACTION_DOWN.
                mode = NONE;
                return true;
            default:
                // UP, CANCEL and any other action also end the gesture.
                mode = NONE;
                return true;
        }
    }

    private void scaleAndRotate(float distance, float angle, float cx, float cy) {
        // Skipping a zero distance avoids dividing by zero and collapsing the matrix to scale 0.
        if (lastDistance > 0 && distance > 0) {
            matrix.postScale(distance / lastDistance, distance / lastDistance, cx, cy);
        }
        matrix.postRotate(angle - lastAngle, cx, cy);
        lastDistance = distance;
        lastAngle = angle;
    }

    private static float angle(float x1, float y1, float x2, float y2) {
        // Returns the angle from the first point to the second in degrees, between -180 and 180. A
        // jump across ±180, such as 179 to -179, rotates by -358, which gives the same matrix as
        // +2.
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }
}
