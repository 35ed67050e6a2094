package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

/**
 * One layer of the erase screen. It shows its picture fitted into the view and, by mode, erases it
 * along the finger (1), only shows the brush (2) or restores it from the picture first given (4);
 * 0 lets touches through for zoom and 5 is a plain layer (the tinted preview). The brush sits
 * offset pixels above the finger.
 */
public class EraseView extends View {
    private Bitmap original;
    private Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    private final Path path = new Path();
    private final Paint brush = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mode;
    private boolean touchEnabled;
    private int offset;
    private int brushSize = 40;
    private int hardness = 100;
    private float cursorX;
    private float cursorY;
    private boolean touching;

    public EraseView(Context context) {
        super(context);
        this.brush.setStyle(Paint.Style.STROKE);
        this.brush.setStrokeCap(Paint.Cap.ROUND);
        this.brush.setStrokeJoin(Paint.Join.ROUND);
        this.cursorPaint.setStyle(Paint.Style.STROKE);
        this.cursorPaint.setStrokeWidth(3.0f);
        this.cursorPaint.setColor(Color.RED);
    }

    /** Keeps the picture for restoring and works on a mutable copy. */
    public void setImageBitmap(Bitmap bitmap) {
        this.original = bitmap;
        this.bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        invalidate();
    }

    public void setMODE(int mode) {
        this.mode = mode;
    }

    public void enableTouch(boolean enable) {
        this.touchEnabled = enable;
    }

    public int getOffset() {
        return this.offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /** Brush width in view pixels. */
    public void setBrushSize(int brushSize) {
        this.brushSize = brushSize;
    }

    /** 100 gives a hard brush edge, lower values a softer one. */
    public void setHardness(int hardness) {
        this.hardness = hardness;
    }

    public Bitmap getFinalBitmap() {
        return this.bitmap;
    }

    // Fits the picture into the view, centred, and returns the scale.
    private float fit() {
        float scale = Math.min((float) getWidth() / this.bitmap.getWidth(), (float) getHeight() / this.bitmap.getHeight());
        this.matrix.setScale(scale, scale);
        this.matrix.postTranslate((getWidth() - this.bitmap.getWidth() * scale) / 2.0f, (getHeight() - this.bitmap.getHeight() * scale) / 2.0f);
        return scale;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (this.bitmap == null) {
            return;
        }
        fit();
        canvas.drawBitmap(this.bitmap, this.matrix, null);
        if (this.touching) {
            canvas.drawCircle(this.cursorX, this.cursorY, this.brushSize / 2.0f, this.cursorPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!this.touchEnabled || this.bitmap == null) {
            return false;
        }
        this.cursorX = event.getX();
        this.cursorY = event.getY() - this.offset;
        float scale = fit();
        Matrix inverse = new Matrix();
        this.matrix.invert(inverse);
        float[] point = {this.cursorX, this.cursorY};
        inverse.mapPoints(point);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // The brush is set up in picture pixels for the whole stroke.
            float width = this.brushSize / scale;
            this.path.reset();
            this.path.moveTo(point[0], point[1]);
            this.brush.setStrokeWidth(width);
            this.brush.setMaskFilter(this.hardness < 100 ? new BlurMaskFilter(width * (100 - this.hardness) / 400.0f, BlurMaskFilter.Blur.NORMAL) : null);
            this.brush.setXfermode(this.mode == 1 ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
            this.brush.setShader(this.mode == 4 ? new BitmapShader(this.original, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP) : null);
        }
        this.path.lineTo(point[0], point[1]);
        this.touching = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
        if (this.mode == 1 || this.mode == 4) {
            new Canvas(this.bitmap).drawPath(this.path, this.brush);
        }
        invalidate();
        return true;
    }
}
