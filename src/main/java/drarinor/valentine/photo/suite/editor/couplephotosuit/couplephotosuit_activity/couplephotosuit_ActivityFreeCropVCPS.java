/*
 * A free-form crop screen: it takes the picture from SharedImages.bitmap, fits it to the screen,
 * and lays a CropView of exactly the bitmap's size over it so the user can trace an outline. The
 * traced points live in the static CropView.points. Applying the crop fills that outline as a
 * feathered mask and keeps the picture either inside or outside it, as CropView.isInside decides.
 * The rotate tool turns the working bitmap 90 degrees, refits it and installs a fresh CropView. A
 * native ad is loaded into its own container when the screen is created.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import drarinor.valentine.photo.suite.editor.couplephotosuit.R;
import drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_Splash.AppConfig;
import drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_view.CropView;
import shared.SharedImages;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.material.snackbar.Snackbar;

public class couplephotosuit_ActivityFreeCropVCPS extends AppCompatActivity implements View.OnClickListener {
    RelativeLayout bannerLayout;


    /**
     * Screen size in pixels, read once in onCreate and used as the fit limits and as the size of
     * the crop result canvas.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Current scaled size of sourceBitmap; the fit loops change it step by step.
     */
    private int imageWidth;
    private int imageHeight;
    /**
     * Working bitmap, replaced by every rotate and every fit.
     */
    Bitmap sourceBitmap;

    private ImageView doneIcon;
    ImageView resultImage;
    private RelativeLayout cropContainer;
    ProgressDialog savingDialog;
    private LinearLayout cropTool;
    private LinearLayout cropToolLayout;
    private LinearLayout rotateTool;
    private ImageView rotateIcon;
    private TextView cropText;
    private ImageView cropIcon;
    private TextView rotateText;
    private ImageView flipIcon;
    private TextView flipText;
    private ImageView guideImage;
    private RelativeLayout hintLayout;
    private ImageView hintIcon;

    private CropView cropView;
    RelativeLayout cropPanel;
    /**
     * Set to 90 on each rotate press, so each press turns the current bitmap by another quarter
     * turn.
     */
    int rotationDegrees = 0;




    /**
     * Rotates about the origin; createBitmap moves the result into its new bounds and filters it,
     * so a 400x300 bitmap turned 90 degrees comes back as 300x400.
     */
    public static Bitmap Rotate(Bitmap bitmap, float f) {
        Matrix matrix = new Matrix();
        matrix.postRotate(f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }


    /**
     * Draws the view into an ARGB_8888 bitmap of the view's current size; Bitmap.createBitmap
     * throws for a width or height of 0, so the view must already be laid out.
     */
    private Bitmap captureView(View view) {
        Bitmap createBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(createBitmap));
        return createBitmap;
    }

    /**
     * The done icon is only looked up here; onCreate gives it its own listener instead of onClick.
     */
    private void bindViews() {


        this.cropContainer = (RelativeLayout) findViewById(R.id.free_crop_container);

        this.cropTool = (LinearLayout) findViewById(R.id.crop_tool);
        this.cropTool.setOnClickListener(this);
        this.cropToolLayout = (LinearLayout) findViewById(R.id.crop_tool_layout);
        this.cropToolLayout.setOnClickListener(this);
        this.hintLayout = (RelativeLayout) findViewById(R.id.hint_layout);
        this.hintLayout.setOnClickListener(this);
        this.hintIcon = (ImageView) findViewById(R.id.hint_icon);

        this.guideImage = (ImageView) findViewById(R.id.guide_image);
        this.resultImage = (ImageView) findViewById(R.id.result_image);
        this.rotateTool = (LinearLayout) findViewById(R.id.rotate_tool);
        this.rotateTool.setOnClickListener(this);
        this.cropPanel = (RelativeLayout) findViewById(R.id.icon_panel);
        this.cropPanel.setVisibility(View.VISIBLE);
        this.cropText = (TextView) findViewById(R.id.crop_text);
        this.rotateIcon = (ImageView) findViewById(R.id.rotate_icon);
        this.rotateText = (TextView) findViewById(R.id.rotate_text);
        this.cropIcon = (ImageView) findViewById(R.id.crop_icon);
        this.flipText = (TextView) findViewById(R.id.flip_text);
        this.flipIcon = (ImageView) findViewById(R.id.flip_icon);
        this.doneIcon =  findViewById(R.id.done_icon);
        resetIconColors();
    }

    /**
     * Resets the six tool icons and labels to the unselected colour before a tool branch repaints
     * its own pair.
     */
    private void resetIconColors() {
        this.rotateIcon.setColorFilter(getResources().getColor(R.color.tool_serial_or));
        this.cropText.setTextColor(getResources().getColor(R.color.tool_serial_or));
        this.flipIcon.setColorFilter(getResources().getColor(R.color.tool_serial_or));
        this.flipText.setTextColor(getResources().getColor(R.color.tool_serial_or));
        this.cropIcon.setColorFilter(getResources().getColor(R.color.tool_serial_or));
        this.rotateText.setTextColor(getResources().getColor(R.color.tool_serial_or));
    }




    /**
     * The Handler is created on the main thread, so SavingDelayRunnable runs there about 1000 ms
     * after the dialog appears.
     */
    private void showSavingDialog() {
        this.savingDialog = ProgressDialog.show(this, "Please Wait", "Image is saving");
        this.savingDialog.setCancelable(false);
        new Handler().postDelayed(new SavingDelayRunnable(this), 1000L);
    }
    /**
     * Sizes the container to the bitmap's pixel size so the two line up. Each call replaces the
     * CropView in the container with a new one.
     */
    final void addCropView() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.cropContainer.getLayoutParams();
        layoutParams.height = this.sourceBitmap.getHeight();
        layoutParams.width = this.sourceBitmap.getWidth();
        this.cropContainer.setLayoutParams(layoutParams);
        this.cropContainer.removeView(this.cropView);
        this.cropView = new CropView(this, this.sourceBitmap);
        this.cropContainer.addView(this.cropView);
    }
    /**
     * Loading is asynchronous: NativeAdLoadedListener receives the target layout for the ad once
     * it arrives, and NativeAdLogListener is the ad listener for load events.
     */
    public void loadAd(final LinearLayout linearLayout) {
        AdLoader.Builder builder = new AdLoader.Builder(this, AppConfig.admobNativeId);
        builder.forUnifiedNativeAd(new NativeAdLoadedListener(this, linearLayout));
        VideoOptions vOptions = new VideoOptions.Builder().build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(vOptions).build();
        builder.withNativeAdOptions(adOptions);
        builder.withAdListener(new NativeAdLogListener(this));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        AdLoader adLoader = builder.build();
        adLoader.loadAd(adRequest);
    }

    /**
     * Builds the crop in a screen-sized bitmap. The traced points are joined in order into one
     * path and filled with a blur of radius 40, so the mask's edge fades out. The source is drawn
     * at 0,0, which matches CropView's coordinates because addCropView gave the container the
     * bitmap's size. The result is only shown in resultImage here.
     */
    public void saveCroppedImage(boolean boolean_value) {
        System.out.println("ImageCrop=-=-=-=-=-");
        Bitmap copyBitmap = Bitmap.createBitmap(this.screenWidth, this.screenHeight, this.sourceBitmap.getConfig());
        Canvas canvas = new Canvas(copyBitmap);
        Paint paint = new Paint();
        paint.setMaskFilter(new BlurMaskFilter(40.0f, BlurMaskFilter.Blur.NORMAL));
        paint.setAntiAlias(true);
        Path path = new Path();
        // The first point starts the path and each later one adds a straight segment; the default
        // fill style closes the shape when it is drawn.
        for (int i = 0; i < CropView.points.size(); i++) {
            if (i == 0) {
                path.moveTo(CropView.points.get(i).x, CropView.points.get(i).y);
            } else {
                path.lineTo(CropView.points.get(i).x, CropView.points.get(i).y);
            }
        }
        System.out.println("points" + CropView.points.size());
        canvas.drawPath(path, paint);
        // Keep the inside or the outside of the drawn path
        if (boolean_value) {
            // SRC_IN keeps source pixels where the mask is drawn, which is the traced area;
            // SRC_OUT keeps them where the mask is absent, which is everything outside the trace.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        } else {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        }
        canvas.drawBitmap(this.sourceBitmap, 0.0f, 0.0f, paint);
        this.resultImage.setImageBitmap(copyBitmap);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // Request 11 closes this screen with RESULT_OK whatever result code came back.
        if (requestCode == 11) {
            setResult(-1);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.hint_layout:
                this.hintLayout.setVisibility(View.GONE);
                return;
            // Clears any earlier crop result and starts a fresh CropView on the current bitmap.
            case R.id.crop_tool:
                resetIconColors();
                this.rotateIcon.setColorFilter(getResources().getColor(R.color.dark_divider));
                this.cropText.setTextColor(getResources().getColor(R.color.dark_divider));
                this.resultImage.setImageBitmap(null);

                addCropView();
                return;
            case R.id.crop_tool_layout:
                resetIconColors();
                this.cropIcon.setColorFilter(getResources().getColor(R.color.dark_divider));
                this.rotateText.setTextColor(getResources().getColor(R.color.dark_divider));

                this.cropPanel.setVisibility(View.VISIBLE);
                // With no traced points the path would be empty, so the user is told to crop and
                // nothing is composed.
                if (CropView.points.size() == 0) {
                    Snackbar snackbar = Snackbar.make(this.cropPanel, "Please Crop it", -1);
                    ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(-1);
                    snackbar.show();
                    return;
                }
                boolean boolean_value = CropView.isInside();
                System.out.println("boolean_value" + boolean_value);
                saveCroppedImage(boolean_value);
                // The dialog is shown only after the crop has been composed into resultImage.
                showSavingDialog();
                return;
            case R.id.rotate_tool:
                resetIconColors();
                this.flipIcon.setColorFilter(getResources().getColor(R.color.dark_divider));
                this.flipText.setTextColor(getResources().getColor(R.color.dark_divider));
                this.rotationDegrees = 90;
                this.sourceBitmap = Rotate(this.sourceBitmap, this.rotationDegrees);
                // The turn swaps the sides, so the picture is shrunk as in onCreate until it fits
                // the screen again.
                this.imageWidth = this.sourceBitmap.getWidth();
                this.imageHeight = this.sourceBitmap.getHeight();
                // Same limits as onCreate: 1 dp off the width and 60 dp off the height. Example: a
                // 1080x1920 screen at density 3 gives 1077 and 1740; a 1000x1500 picture turns to
                // 1500x1000, then shrinks to 1350x900, 1215x810, 1093x729 and 983x656, where it
                // fits.
                while (this.imageWidth > this.screenWidth - (int) (1.0f * getResources().getDisplayMetrics().density) || this.imageHeight > this.screenHeight - (int) (60.0f * getResources().getDisplayMetrics().density)) {
                    this.imageWidth = (int) (this.imageWidth * 0.9d);
                    this.imageHeight = (int) (this.imageHeight * 0.9d);
                }
                // The bitmap is rescaled once, at the end, from the rotated full-size image, not
                // once per loop step.
                this.sourceBitmap = Bitmap.createScaledBitmap(this.sourceBitmap, this.imageWidth, this.imageHeight, true);
                this.resultImage.setImageBitmap(null);

                addCropView();
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.free_crop_activity);
        this.bannerLayout = (RelativeLayout) findViewById(R.id.adContainer_layout);
        LinearLayout nativeLayout = (LinearLayout) findViewById(R.id.native_ad_container);

        // The ad is requested before the views are bound; it only needs the native container found
        // just above.
        loadAd(nativeLayout);

        bindViews();

        // Done has its own listener, separate from the tool dispatch in onClick.
        this.doneIcon.setOnClickListener(new DoneClickListener(this));
        // The picture set by an earlier screen, such as the erase screen's apply; it must be
        // non-null before the size reads that follow.
        this.sourceBitmap = SharedImages.bitmap;
        this.imageWidth = this.sourceBitmap.getWidth();
        this.imageHeight = this.sourceBitmap.getHeight();

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        this.screenWidth = displayMetrics.widthPixels;
        this.screenHeight = displayMetrics.heightPixels;

        // The usable area keeps a 1 dp side margin and 60 dp for the tool bar; at density 2 on a
        // 1080x1920 screen that is 1078x1800 px.
        int finalWidth = this.screenWidth - ((int) (1.0f * getResources().getDisplayMetrics().density));
        int finalHeight = this.screenHeight - ((int) (60.0f * getResources().getDisplayMetrics().density));
        // Shrink or grow the image in steps until it fits the screen
        if (this.imageWidth >= finalWidth || this.imageHeight >= finalHeight) {
            // Each step keeps 90% of both sides and truncates to int, so the aspect ratio stays
            // close to the original while the picture shrinks. If the width exactly equals the
            // limit and the height fits, no step runs and the bitmap is rescaled to its own size.
            while (this.imageWidth > finalWidth || this.imageHeight > finalHeight) {
                this.imageWidth = (int) (this.imageWidth * 0.9d);
                this.imageHeight = (int) (this.imageHeight * 0.9d);
                System.out.println("mImageWidth" + this.imageWidth + "mImageHeight" + this.imageHeight);
            }
            this.sourceBitmap = Bitmap.createScaledBitmap(this.sourceBitmap, this.imageWidth, this.imageHeight, true);
            System.out.println("mImageWidth" + this.imageWidth + "mImageHeight" + this.imageHeight);
        } else {
            // Grows by 10% a step while the width is more than 20 px under the limit and the
            // height is under its limit. Example with a 1078x1800 limit: 500x400 becomes 550x440,
            // 605x484, 665x532, 731x585, 804x643, 884x707, 972x777 and then 1069x854, where 1069
            // is no longer below 1058, so the loop stops.
            while (this.imageWidth < finalWidth - 20 && this.imageHeight < finalHeight) {
                this.imageWidth = (int) (this.imageWidth * 1.1d);
                this.imageHeight = (int) (this.imageHeight * 1.1d);
                System.out.println("mImageWidth" + this.imageWidth + "mImageHeight" + this.imageHeight);
            }
            this.sourceBitmap = Bitmap.createScaledBitmap(this.sourceBitmap, this.imageWidth, this.imageHeight, true);
            System.out.println("mImageWidth" + this.imageWidth + "mImageHeight" + this.imageHeight);
        }
        // Placed last, because addCropView sizes the container from the bitmap that has just been
        // fitted.
        addCropView();


    }
}
