/*
 * An image editor screen where the user erases or restores parts of a picture by touch, zooms it,
 * or saves or applies the result. onClick drives a small state machine: each tool button first
 * clears every tool's highlight and hides both slider panels, then highlights itself, sets whether
 * maskView or canvasLayout receives touches, and passes a mode number to maskView. previewView is
 * a green-tinted copy of the same bitmap, stacked under maskView and shown only while the restore
 * tool is active. Apply publishes maskView.getFinalBitmap() through the static SharedImages.bitmap
 * and finishes with Activity.RESULT_OK (-1). setupImage reads the seek bars and canvasLayout, so
 * it needs bindViews to have run first.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import drarinor.valentine.photo.suite.editor.couplephotosuit.R;
import drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_view.EraseView;
import shared.SharedImages;
import touch.PhotoTouchListener;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Handles clicks itself, so every button bound in bindViews is dispatched by view id in onClick.
 */
public class couplephotosuit_ActivityEraseVCPS extends AppCompatActivity implements View.OnClickListener {
    /**
     * Tool buttons are public but are only bound and given click listeners in bindViews.
     */
    public LinearLayout eraseTool;
    public LinearLayout zoomTool;
    public LinearLayout restoreTool;
    public LinearLayout sizeTool;
    private RelativeLayout canvasLayout;
    private FrameLayout previewFrame;
    private ImageView restoreIcon;
    private TextView eraseText;
    private ImageView zoomIcon;
    private ImageView doneIcon;
    private ImageView applyIcon;
    private ImageView saveFreeCropIcon;
    private ImageView saveEraseIcon;
    private ImageView sizeIcon;
    private TextView sizeText;
    private ImageView eraseIcon;
    private TextView restoreText;
    private TextView zoomText;
    private SeekBar sizeSeekBar;
    private SeekBar hardnessSeekBar;
    private SeekBar opacitySeekBar;
    private LinearLayout sliderPanel;

    /**
     * The view the user edits; its offset seeds the size sliders, and the apply button reads its
     * final bitmap.
     */
    EraseView maskView;
    private LinearLayout sizePanel;
    private SeekBar spreadSeekBar;
    /**
     * Tinted reference layer, added before maskView so maskView draws on top of it.
     */
    private EraseView previewView;

    /**
     * Builds both EraseViews from the same bitmap, with the tint applied only to the preview copy,
     * then rebuilds the canvas with preview under mask. The setProgress calls give the sliders
     * starting values of 500, 18 and 20. A SeekBar notifies its change listener when the value
     * changes, so the listeners set in bindViews may react to these values.
     */
    void setupImage(Bitmap bitmap) {
        this.maskView = new EraseView(this);
        this.previewView = new EraseView(this);
        this.maskView.setImageBitmap(bitmap);
        this.previewView.setImageBitmap(makeOverlay(bitmap));
        this.maskView.enableTouch(false);
        this.maskView.setMODE(0);
        this.maskView.invalidate();
        this.sizeSeekBar.setProgress(500);
        this.hardnessSeekBar.setProgress(18);
        this.spreadSeekBar.setProgress(20);
        // getWidth and getHeight are 0 until the container has been laid out, so this sizing only
        // works once layout has happened.
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.canvas_container);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(relativeLayout.getWidth(), relativeLayout.getHeight());
        // Clearing first means a second call replaces both EraseViews rather than stacking new
        // ones, and the scale is put back to 1:1.
        this.canvasLayout.removeAllViews();
        this.canvasLayout.setScaleX(1.0f);
        this.canvasLayout.setScaleY(1.0f);
        this.canvasLayout.addView(this.previewView);
        this.canvasLayout.addView(this.maskView);
        relativeLayout.setLayoutParams(layoutParams);
        this.previewView.setMODE(5);
        this.previewView.enableTouch(false);
        this.maskView.invalidate();
        // Hidden at start; only the restore tool makes it visible.
        this.previewView.setVisibility(View.GONE);
    }

    /**
     * Must run after setContentView, since every findViewById here reads the inflated layout. One
     * SizeSeekListener serves both the opacity and size bars. CanvasPostRunnable is queued on
     * canvasLayout's message queue rather than run now, so it runs after the current setup pass.
     */
    private void bindViews() {
        this.doneIcon = (ImageView) findViewById(R.id.done_icon);
        this.doneIcon.setOnClickListener(this);
        this.applyIcon = (ImageView) findViewById(R.id.apply_icon);
        this.applyIcon.setOnClickListener(this);
        this.zoomTool = (LinearLayout) findViewById(R.id.zoom_tool);
        this.zoomTool.setOnClickListener(this);
        this.restoreTool = (LinearLayout) findViewById(R.id.restore_tool);
        this.restoreTool.setOnClickListener(this);
        this.sizeTool = (LinearLayout) findViewById(R.id.size_tool);
        this.sizeTool.setOnClickListener(this);
        this.eraseTool = (LinearLayout) findViewById(R.id.erase_tool);
        this.eraseTool.setOnClickListener(this);
        this.saveFreeCropIcon = (ImageView) findViewById(R.id.save_free_crop);
        this.saveFreeCropIcon.setOnClickListener(this);
        this.saveEraseIcon = (ImageView) findViewById(R.id.save_erase);
        this.saveEraseIcon.setOnClickListener(this);
        this.sliderPanel = (LinearLayout) findViewById(R.id.slider_panel);
        this.hardnessSeekBar =  findViewById(R.id.hardness_seek_bar);
        this.sizeSeekBar =  findViewById(R.id.size_seek_bar);
        this.sizePanel = (LinearLayout) findViewById(R.id.size_panel);
        this.spreadSeekBar =  findViewById(R.id.spread_seek_bar);
        this.opacitySeekBar =  findViewById(R.id.opacity_seek_bar);
        SizeSeekListener sizeSeekListener = new SizeSeekListener(this);
        this.opacitySeekBar.setOnSeekBarChangeListener(sizeSeekListener);
        this.sizeSeekBar.setOnSeekBarChangeListener(sizeSeekListener);
        this.canvasLayout = (RelativeLayout) findViewById(R.id.canvas_layout);
        this.canvasLayout.post(new CanvasPostRunnable(this));
        this.hardnessSeekBar.setOnSeekBarChangeListener(new HardnessSeekListener(this));
        this.spreadSeekBar.setOnSeekBarChangeListener(new SpreadSeekListener(this));
        this.restoreIcon =  findViewById(R.id.restore_icon);
        this.restoreText =  findViewById(R.id.restore_text);
        this.zoomIcon =  findViewById(R.id.zoom_icon);
        this.zoomText =  findViewById(R.id.zoom_text);
        this.sizeIcon =  findViewById(R.id.size_icon);
        this.sizeText =  findViewById(R.id.size_text);
        this.eraseIcon =  findViewById(R.id.erase_icon);
        this.eraseText =  findViewById(R.id.erase_text);
        this.previewFrame = (FrameLayout) findViewById(R.id.preview_frame);
        resetIconColors();
    }

    /**
     * Sets all four tool icons and labels to the unselected colour; each tool branch in onClick
     * then repaints only its own pair in the selected colour.
     */
    private void resetIconColors() {
        this.eraseIcon.setColorFilter(getResources().getColor(R.color.tool_serial_or));
        this.eraseText.setTextColor(getResources().getColor(R.color.tool_serial_or));
        this.sizeIcon.setColorFilter(getResources().getColor(R.color.tool_serial_or));
        this.sizeText.setTextColor(getResources().getColor(R.color.tool_serial_or));
        this.restoreIcon.setColorFilter(getResources().getColor(R.color.tool_serial_or));
        this.restoreText.setTextColor(getResources().getColor(R.color.tool_serial_or));
        this.zoomIcon.setColorFilter(getResources().getColor(R.color.tool_serial_or));
        this.zoomText.setTextColor(getResources().getColor(R.color.tool_serial_or));
    }

    /**
     * Both panels close together, so at most one panel is open after a tool opens its own.
     */
    private void hideSliders() {
        this.sliderPanel.setVisibility(View.GONE);
        this.sizePanel.setVisibility(View.GONE);
    }

    // Copy of the bitmap tinted with a translucent green layer
    public Bitmap makeOverlay(Bitmap newbmp) {
        // Output has the same width, height and config as the input, so the overlay lines up with
        // the mask pixel for pixel.
        Bitmap createBitmap = Bitmap.createBitmap(newbmp.getWidth(), newbmp.getHeight(), newbmp.getConfig());
        Canvas canvas = new Canvas(createBitmap);
        Paint paint = new Paint();
        paint.setColor(-16711936);
        // Alpha 90 of 255 is about 35% coverage, so the picture stays visible under the tint.
        paint.setAlpha(90);
        canvas.drawBitmap(newbmp, 0.0f, 0.0f, null);
        // drawPaint fills the whole canvas after the bitmap is drawn, so the tint lies over every
        // pixel, including transparent ones.
        canvas.drawPaint(paint);
        return createBitmap;
    }

    @Override
    public void onClick(View view) {
        // translateAnimation2 starts 200 px below its resting place and slides up to 0; the tools
        // that open a panel play it on previewFrame for 500 ms and keep its end state.
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, 200.0f);
        TranslateAnimation translateAnimation2 = new TranslateAnimation(0.0f, 0.0f, 200.0f, 0.0f);
        switch (view.getId()) {
            case R.id.done_icon:
                resetIconColors();
                hideSliders();
                this.previewView.setVisibility(View.GONE);
                finish();
                return;
            case R.id.erase_tool:
                resetIconColors();
                hideSliders();
                this.eraseIcon.setColorFilter(getResources().getColor(R.color.dark_divider));
                this.eraseText.setTextColor(getResources().getColor(R.color.dark_divider));
                this.previewView.setVisibility(View.GONE);
                // The slider shows the mask's offset shifted by 300; an offset of 0 puts the thumb
                // at 300.
                this.sizeSeekBar.setProgress(this.maskView.getOffset() + 300);
                this.maskView.enableTouch(true);
                // With no listener on the container, touches reach maskView for drawing instead of
                // moving the canvas.
                this.canvasLayout.setOnTouchListener(null);
                this.maskView.setMODE(1);
                this.maskView.invalidate();
                this.sliderPanel.setVisibility(View.VISIBLE);
                translateAnimation2.setDuration(500);
                translateAnimation2.setFillAfter(true);
                this.previewFrame.startAnimation(translateAnimation2);
                return;
            case R.id.zoom_tool:
                resetIconColors();
                hideSliders();
                this.zoomIcon.setColorFilter(getResources().getColor(R.color.dark_divider));
                this.zoomText.setTextColor(getResources().getColor(R.color.dark_divider));
                this.previewView.setVisibility(View.GONE);
                // Zoom is the reverse of the drawing tools: maskView ignores touch and the
                // container takes gestures through PhotoTouchListener.
                this.maskView.enableTouch(false);
                this.canvasLayout.setOnTouchListener(new PhotoTouchListener());
                this.maskView.setMODE(0);
                this.maskView.invalidate();
                return;
            case R.id.restore_tool:
                resetIconColors();
                hideSliders();
                this.restoreIcon.setColorFilter(getResources().getColor(R.color.dark_divider));
                this.restoreText.setTextColor(getResources().getColor(R.color.dark_divider));
                // Restore is the only tool that shows the tinted layer.
                this.previewView.setVisibility(View.VISIBLE);
                this.sizeSeekBar.setProgress(this.maskView.getOffset() + 300);
                this.sliderPanel.setVisibility(View.VISIBLE);
                translateAnimation2.setDuration(500);
                translateAnimation2.setFillAfter(true);
                this.previewFrame.startAnimation(translateAnimation2);
                this.maskView.enableTouch(true);
                this.canvasLayout.setOnTouchListener(null);
                this.maskView.setMODE(4);
                this.maskView.invalidate();
                return;
            case R.id.size_tool:
                resetIconColors();
                hideSliders();
                this.sizeIcon.setColorFilter(getResources().getColor(R.color.dark_divider));
                this.sizeText.setTextColor(getResources().getColor(R.color.dark_divider));
                this.previewView.setVisibility(View.GONE);
                // The size tool opens sizePanel rather than sliderPanel, and seeds the opacity bar
                // from the same offset + 300 formula.
                this.opacitySeekBar.setProgress(this.maskView.getOffset() + 300);
                this.sizePanel.setVisibility(View.VISIBLE);
                translateAnimation2.setDuration(500);
                translateAnimation2.setFillAfter(true);
                this.previewFrame.startAnimation(translateAnimation2);
                this.maskView.enableTouch(true);
                this.canvasLayout.setOnTouchListener(null);
                this.maskView.setMODE(2);
                this.maskView.invalidate();
                return;
            case R.id.save_free_crop:
                // The dialog cannot be cancelled and is handed to the task, which runs on a new
                // thread so the main thread is not blocked while it works.
                ProgressDialog shareDialog = ProgressDialog.show(this, "", getString(R.string.share_string) + "...", true);
                shareDialog.setCancelable(false);
                new Thread(new SaveFreeCropTask(this, shareDialog)).start();
                return;
            case R.id.save_erase:
                ProgressDialog saveDialog = ProgressDialog.show(this, "", getString(R.string.save_string) + "...", true);
                saveDialog.setCancelable(false);
                new Thread(new SaveEraseTask(this, saveDialog)).start();
                return;
            case R.id.apply_icon:
                resetIconColors();
                hideSliders();
                // The result passes through a static field, the same SharedImages.bitmap that the
                // free crop screen reads in onCreate.
                SharedImages.bitmap = this.maskView.getFinalBitmap();
                this.previewView.setVisibility(View.GONE);
                setResult(-1);
                finish();
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Views are bound before hideSliders, which needs sliderPanel and sizePanel to be
        // non-null.
        super.onCreate(bundle);
        setContentView(R.layout.layout_erase_activity);
        bindViews();
        hideSliders();
    }
}
