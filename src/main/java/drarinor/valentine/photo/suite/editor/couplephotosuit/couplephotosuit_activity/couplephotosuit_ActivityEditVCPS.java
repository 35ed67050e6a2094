/*
 * Runs the photo editing screen, which shows the shared photo, offers overlay, effect and sticker
 * lists, and opens a full-screen dialog for styled text. Stickers go into a container sized over
 * the photo, and at most one of them is in edit mode at a time. Export draws the root layout on
 * the UI thread and crops its transparent edges in a background task. Two static flags then decide
 * the next step: saving a JPEG and showing an ad before sharing, opening the brush screen, or
 * showing an ad before the focus screen. Results from the brush and focus screens replace the
 * photo with the static capture and remove the live stickers.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import drarinor.valentine.photo.suite.editor.couplephotosuit.R;
import drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_Splash.AppConfig;
import drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_Splash.LoadingDialog;
import drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_view.StickerView;
import drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_view.couplephotosuit_HorizontalListView;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ralvalia.EffectAdapter;
import app.ralvalia.FontAdapter;
import app.ralvalia.IconAdapter;
import app.ralvalia.StickerAdapter;
import callback.TouchListener;
import model.OverlayItem;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import me.grantland.widget.AutofitTextView;

/**
 * Most view fields are bound in onCreate, but the text dialog's views are bound only in
 * showEditDialog, so they stay null until that method has run.
 */
public class couplephotosuit_ActivityEditVCPS extends AppCompatActivity {
    private couplephotosuit_HorizontalListView stickerList;
    private couplephotosuit_HorizontalListView frameList;
    private couplephotosuit_HorizontalListView colorList;
    LinearLayout toolButtonU;
    LinearLayout toolButtonT;
    LinearLayout toolButtonN,toolButtonO,toolButtonQ,toolButtonL,toolButtonM;
    LinearLayout toolButtonS;
    LinearLayout toolButtonP;
    LinearLayout toolButtonR;
    /**
     * Drawable ids for the sticker list, in display order. loadStickerIds fills it before the
     * IconAdapter is built on it.
     */
    ArrayList<Integer> stickerIds;
    private ArrayList<Integer> frameIds;
    /**
     * Overlay choices shown in the color list. Each item pairs two drawable ids, and it is filled
     * by loadOverlayItems before the StickerAdapter wraps it.
     */
    ArrayList<OverlayItem> overlayItems;
    EffectAdapter frameAdapter;
    IconAdapter iconAdapter;
    private StickerAdapter overlayAdapter;
    ImageView photoView;
    /**
     * Overlay layer drawn over the photo. It starts part-transparent, is driven by the opacity
     * seek bar, and is hidden once a brush or focus result comes back.
     */
    ImageView overlayView;
    RelativeLayout rootLayout;
    FrameLayout canvasContainer;
    SeekBar opacitySeekBar;
    /**
     * Static flag read by ExportTask in both doInBackground and onPostExecute. It is false by
     * default and is not set anywhere in this class.
     */
    public static Boolean needMagicBrush = false;
    /**
     * Every sticker placed by addSticker, kept so that onActivityResult can detach them all from
     * their parents.
     */
    ArrayList<StickerView> stickerViews=new ArrayList <>();
    /**
     * The single sticker currently in edit mode, or null when none is selected or after the
     * stickers are removed.
     */
    StickerView activeSticker;
    Dialog editDialog;
    private ImageView btnClose;
    private ImageView btnAlign;
    private ImageView btnFlip;
    ImageView btnBackground;
    ImageView btnForeground;
    RecyclerView fontList;
    private ImageView btnDismiss;
    private ImageView btnSave;
    EditText textInput;
    AutofitTextView previewText;
    /**
     * Second static routing flag for ExportTask. When only this flag is set, the export skips
     * saving and goes through the focus ad.
     */
    public static Boolean needAds = false;
    private String[] fontFiles;
    private String currentText;
    private String currentColor;
    private String currentFont;
    String[] colorPalette;
    Bitmap backgroundBitmap;
    /**
     * The export picture, shared statically: onPreExecute renders it, doInBackground replaces it
     * with its cropped version, and onActivityResult shows it in photoView.
     */
    public static Bitmap captureBitmap;
    /**
     * Absolute path of the last JPEG that saveBitmap tried to write. It is set before the write
     * and is not cleared when the write fails.
     */
    public static String savedPath;
    /**
     * The last saved file, or null after a failed write. onPostExecute reads it to decide between
     * the toast and the save ad.
     */
    public static File savedFile;

    /**
     * Bitmap and canvas from the most recent captureView call. Both are static, so each call
     * replaces the previous pair.
     */
    public static Bitmap drawBitmap;
    public static Canvas drawCanvas;
    TouchListener touchListener;
    {
        // Instance initializer. It runs at construction, before onCreate, so the palette and the
        // touch listener already exist when any view is wired.
        colorPalette = new String[]{"#ffffff", "#000000", "#e60012", "#499157", "#f44444", "#d38f23", "#0099cc", "#f9d1fa", "#c3e2cc", "#50e3c2", "#f24c4c", "#ffa0f5", "#3ebde0", "#f8d9f7", "#e3ac55", "#00cc9e", "#cc5200", "#8b00cc", "#cc008b", "#a3cc00"};
        touchListener = new TouchListenerImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vcps_activity_edit);
        this.frameIds = new ArrayList();
        this.stickerIds = new ArrayList();
        this.overlayItems = new ArrayList();
        this.photoView = (ImageView) findViewById(R.id.img_main_photo);
        this.overlayView = (ImageView) findViewById(R.id.img_main_overlay_light);
        // The photo comes from a static field of the first screen. If that field is null, the view
        // shows no image.
        this.photoView.setImageBitmap(couplephotosuit_FirstActivity.sharedBitmap);
        this.toolButtonN = (LinearLayout) findViewById(R.id.btn_tool_n);
        this.toolButtonO = (LinearLayout) findViewById(R.id.btn_tool_o);
        this.toolButtonU = (LinearLayout) findViewById(R.id.btn_tool_u);
        this.toolButtonQ = (LinearLayout) findViewById(R.id.btn_tool_q);
        this.toolButtonS = (LinearLayout) findViewById(R.id.btn_tool_s);
        this.opacitySeekBar = (SeekBar) findViewById(R.id.sb_edit_photo_alpha);
        this.toolButtonM = (LinearLayout) findViewById(R.id.btn_tool_m);
        this.toolButtonL = (LinearLayout) findViewById(R.id.btn_tool_l);
        // ImageView.setAlpha(int) takes 0 to 255, so 150 draws the overlay at about 59% opacity
        // until the seek bar changes it.
        this.overlayView.setAlpha(150);
        this.opacitySeekBar.setOnSeekBarChangeListener(new VcpsAlphaSeekBarListener(this));
        this.toolButtonT = (LinearLayout) findViewById(R.id.btn_tool_t);
        this.toolButtonR = (LinearLayout) findViewById(R.id.btn_tool_r);
        this.frameList = (couplephotosuit_HorizontalListView) findViewById(R.id.lv_effects);
        this.colorList = (couplephotosuit_HorizontalListView) findViewById(R.id.sp_effects_color_list);
        // The list must be filled before the adapter is created and attached, because the adapter
        // is built on this same list.
        loadOverlayItems();
        this.overlayAdapter = new StickerAdapter(this, this.overlayItems);
        this.colorList.setAdapter(this.overlayAdapter);
        this.colorList.setOnItemClickListener(new OverlayItemClickListener(this));
        setupFrameList();
        this.canvasContainer = (FrameLayout) findViewById(R.id.canvas_container);
        this.stickerList = (couplephotosuit_HorizontalListView) findViewById(R.id.lv_edit_stickers);
        loadStickerIds();
        this.iconAdapter = new IconAdapter(this, this.stickerIds);
        this.stickerList.setAdapter(this.iconAdapter);
        this.stickerList.setOnItemClickListener(new StickerItemClickListener(this));
        this.rootLayout = (RelativeLayout) findViewById(R.id.main_body);
        // A tap on the empty main body reaches this listener, which is built with the activity
        // like the other listeners.
        this.rootLayout.setOnClickListener(new TouchModeClickListener(this));
        this.toolButtonP = (LinearLayout) findViewById(R.id.btn_tool_p);
        // Listeners are attached only to the N, M, L, Q, O, R and P buttons. U, T and S are looked
        // up here and are only hidden later, in onActivityResult.
        this.toolButtonN.setOnClickListener(new ToolButtonUClickListener(this));
        this.toolButtonM.setOnClickListener(new MagicBrushDialogListener(this));
        this.toolButtonL.setOnClickListener(new AdBrushDialogListener(this));
        this.toolButtonQ.setOnClickListener(new ToolButtonSClickListener(this));
        this.toolButtonO.setOnClickListener(new ToolButtonTClickListener(this));
        this.toolButtonR.setOnClickListener(new HideControlsClickListener(this));
        this.toolButtonP.setOnClickListener(new ResetEditClickListener(this));
    }

    /**
     * Adds 21 items. The first one pairs the "none" thumbnail with the first overlay, and every
     * later item repeats the same id for both halves.
     */
    private void loadOverlayItems() {
        this.overlayItems.add(new OverlayItem(R.drawable.overlay_none, R.drawable.overlay_1));
        this.overlayItems.add(new OverlayItem(R.drawable.overlay_1, R.drawable.overlay_1));
        this.overlayItems.add(new OverlayItem(R.drawable.overlay_2, R.drawable.overlay_2));
        this.overlayItems.add(new OverlayItem(R.drawable.overlay_3, R.drawable.overlay_3));
        this.overlayItems.add(new OverlayItem(R.drawable.overlay_4, R.drawable.overlay_4));
        this.overlayItems.add(new OverlayItem(R.drawable.overlay_5, R.drawable.overlay_5));
        this.overlayItems.add(new OverlayItem(R.drawable.overlay_6, R.drawable.overlay_6));
        this.overlayItems.add(new OverlayItem(R.drawable.overlay_7, R.drawable.overlay_7));
        this.overlayItems.add(new OverlayItem(R.drawable.overlay_8, R.drawable.overlay_8));
        this.overlayItems.add(new OverlayItem(R.drawable.overlay_9, R.drawable.overlay_9));
        this.overlayItems.add(new OverlayItem(R.drawable.overlay_10, R.drawable.overlay_10));
        this.overlayItems.add(new OverlayItem(R.drawable.overlay_11, R.drawable.overlay_11));
        this.overlayItems.add(new OverlayItem(R.drawable.overlay_12, R.drawable.overlay_12));
        this.overlayItems.add(new OverlayItem(R.drawable.overlay_13, R.drawable.overlay_13));
        this.overlayItems.add(new OverlayItem(R.drawable.overlay_14, R.drawable.overlay_14));
        this.overlayItems.add(new OverlayItem(R.drawable.overlay_15, R.drawable.overlay_15));
        this.overlayItems.add(new OverlayItem(R.drawable.overlay_16, R.drawable.overlay_16));
        this.overlayItems.add(new OverlayItem(R.drawable.overlay_17, R.drawable.overlay_17));
        this.overlayItems.add(new OverlayItem(R.drawable.overlay_18, R.drawable.overlay_18));
        this.overlayItems.add(new OverlayItem(R.drawable.overlay_19, R.drawable.overlay_19));
        this.overlayItems.add(new OverlayItem(R.drawable.overlay_20, R.drawable.overlay_20));
    }

    private void loadStickerIds() {
        // Clearing first means a repeated call leaves exactly 33 ids instead of adding them again.
        if (this.stickerIds.size() > 0) {
            this.stickerIds.clear();
        }
        this.stickerIds.add(R.drawable.sticker_1);
        this.stickerIds.add(R.drawable.sticker_2);
        this.stickerIds.add(R.drawable.sticker_3);
        this.stickerIds.add(R.drawable.sticker_4);
        this.stickerIds.add(R.drawable.sticker_5);
        this.stickerIds.add(R.drawable.sticker_6);
        this.stickerIds.add(R.drawable.sticker_7);
        this.stickerIds.add(R.drawable.sticker_8);
        this.stickerIds.add(R.drawable.sticker_9);
        this.stickerIds.add(R.drawable.sticker_10);
        this.stickerIds.add(R.drawable.sticker_11);
        this.stickerIds.add(R.drawable.sticker_12);
        this.stickerIds.add(R.drawable.sticker_13);
        this.stickerIds.add(R.drawable.sticker_14);
        this.stickerIds.add(R.drawable.sticker_15);
        this.stickerIds.add(R.drawable.sticker_16);
        this.stickerIds.add(R.drawable.sticker_17);
        this.stickerIds.add(R.drawable.sticker_18);
        this.stickerIds.add(R.drawable.sticker_19);
        this.stickerIds.add(R.drawable.sticker_20);
        this.stickerIds.add(R.drawable.sticker_21);
        this.stickerIds.add(R.drawable.sticker_22);
        this.stickerIds.add(R.drawable.sticker_23);
        this.stickerIds.add(R.drawable.sticker_24);
        this.stickerIds.add(R.drawable.sticker_25);
        this.stickerIds.add(R.drawable.sticker_26);
        this.stickerIds.add(R.drawable.sticker_27);
        this.stickerIds.add(R.drawable.sticker_28);
        this.stickerIds.add(R.drawable.sticker_29);
        this.stickerIds.add(R.drawable.sticker_30);
        this.stickerIds.add(R.drawable.sticker_31);
        this.stickerIds.add(R.drawable.sticker_32);
        this.stickerIds.add(R.drawable.sticker_33);
    }

    private void setupFrameList() {
        int count = 0;
        // All 14 entries use the same id, so the items differ only by their position.
        while (count < 14) {
            this.frameIds.add(R.drawable.effect_thumb);
            count++;
        }
        this.frameAdapter = new EffectAdapter(this, this.frameIds);
        this.frameList.setAdapter(this.frameAdapter);
        this.frameList.setOnItemClickListener(new VcpsEffectItemClickListener(this));
    }

    /**
     * Builds a new dialog on each call and rebinds every dialog field, so views from a previous
     * dialog are dropped. The button listeners each receive this activity.
     */
    final void showEditDialog() {
        this.editDialog = new Dialog(this);
        // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView, or the
        // dialog throws.
        this.editDialog.requestWindowFeature(1);
        this.editDialog.setContentView(R.layout.dlg_edit_text);
        // Color 0 is fully transparent, so only the layout's own background shows behind the
        // dialog.
        this.editDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.textInput = (EditText) this.editDialog.findViewById(R.id.et_enter_text);
        this.previewText = (AutofitTextView) this.editDialog.findViewById(R.id.atv_demo_text);
        this.textInput.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Roboto-Light.ttf"));
        this.textInput.addTextChangedListener(new PreviewTextWatcher(this));
        this.fontList = (RecyclerView) this.editDialog.findViewById(R.id.rv_fonts_list);
        this.btnClose = (ImageView) this.editDialog.findViewById(R.id.btn_close);
        this.btnClose.setOnClickListener(new VcpsShowKeyboardListener(this));
        this.btnAlign = (ImageView) this.editDialog.findViewById(R.id.btn_align_text);
        this.btnAlign.setOnClickListener(new VcpsFontPanelOpenListener(this));
        this.btnFlip = (ImageView) this.editDialog.findViewById(R.id.btn_flip_text);
        this.btnFlip.setOnClickListener(new VcpsFontPanelListener(this));
        this.btnBackground = (ImageView) this.editDialog.findViewById(R.id.btn_back_color);
        // The background and foreground color buttons carry tags 0 and 1, which sets them apart on
        // their views.
        this.btnBackground.setTag(Integer.valueOf(0));
        this.btnBackground.setOnClickListener(new VcpsShadowToggleListener(this));
        this.btnForeground = (ImageView) this.editDialog.findViewById(R.id.btn_front_color);
        this.btnForeground.setTag(Integer.valueOf(1));
        this.btnForeground.setOnClickListener(new VcpsGravityToggleListener(this));
        this.btnDismiss = (ImageView) this.editDialog.findViewById(R.id.btn_cancel_edit);
        this.btnDismiss.setOnClickListener(new VcpsDismissDialogListener(this));
        this.btnSave = (ImageView) this.editDialog.findViewById(R.id.btn_save_text);
        this.previewText.setDrawingCacheEnabled(true);
        this.btnSave.setOnClickListener(new VcpsAddTextListener(this));
        this.editDialog.show();
        // The window attributes are copied and changed after show(). Both sizes are -1
        // (MATCH_PARENT), so the dialog fills the screen.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = this.editDialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = -1;
        lp.height = -1;
        window.setAttributes(lp);
    }

    /**
     * Draws any view into a new ARGB bitmap and stores it, with its canvas, in the static
     * drawBitmap and drawCanvas fields.
     */
    public static Bitmap captureView(View view) {
        // A view with no measured height has never been measured. It is measured with the given
        // specs and laid out at the origin at its measured size, so it has bounds to draw into.
        if (view.getMeasuredHeight() <= 0) {
            view.measure(-2, -2);
            drawBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            drawCanvas = new Canvas(drawBitmap);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        } else {
            drawBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            drawCanvas = new Canvas(drawBitmap);
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        }
        // Draws into the canvas chosen by either branch, so the returned bitmap is always
        // drawBitmap.
        view.draw(drawCanvas);
        return drawBitmap;
    }

    /**
     * Turns off edit mode on the previous sticker before turning it on for the new one, so only
     * one sticker shows its controls.
     */
    private void selectSticker(StickerView sticker) {
        if (this.activeSticker != null) {
            this.activeSticker.setInEdit(false);
        }
        this.activeSticker = sticker;
        this.activeSticker.setInEdit(true);
    }

    /**
     * Each argument is applied only when it is not the empty string, so callers pass "" for any
     * part they want to keep. For example, ("", "fonts/X.ttf", "") changes only the typeface.
     */
    final void applyTextStyle(String color, String typefaceName, String inputText) {
        if (!inputText.equals("")) {
            this.previewText.setText(inputText);
            this.textInput.setText(inputText);
            this.currentText = inputText;
        }
        if (!color.equals("")) {
            // Color.parseColor accepts forms such as "#e60012" and throws IllegalArgumentException
            // for text it cannot parse.
            this.previewText.setTextColor(Color.parseColor(color));
            this.currentColor = color;
        }
        if (!typefaceName.equals("")) {
            // typefaceName is an asset path, like the "fonts/"-prefixed entries that loadFonts
            // builds.
            this.previewText.setTypeface(Typeface.createFromAsset(getAssets(), typefaceName));
            this.currentFont = typefaceName;
        }
    }

    /**
     * Unlike captureView, this neither measures nor lays out the view. It draws at the view's
     * current size, so the view must already be laid out.
     */
    private Bitmap renderView(View view) {
        Bitmap result = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(result));
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is RESULT_OK. A successful result for request 300 passes the success on to this
        // screen's caller and closes the screen.
        if (requestCode == 300 && resultCode == -1) {
            setResult(-1);
            finish();
        } else if ((requestCode == 7070 && resultCode == -1) || (requestCode == 8080 && resultCode == -1)) {
            // 8 is View.GONE, so the overlay and the three tool buttons stop taking space in the
            // layout.
            this.overlayView.setVisibility(8);
            this.toolButtonU.setVisibility(8);
            this.toolButtonT.setVisibility(8);
            this.toolButtonS.setVisibility(8);
            // The returned picture already holds the effect and the stickers: the live ones go.
            this.photoView.clearColorFilter();
            // Each sticker is removed through its own parent, which is the canvas container that
            // addSticker added it to.
            for (StickerView sticker : this.stickerViews) {
                ((ViewGroup) sticker.getParent()).removeView(sticker);
            }
            this.stickerViews.clear();
            this.activeSticker = null;
            this.photoView.setImageBitmap(captureBitmap);
        }
    }

    /**
     * Does the same as selectSticker, but with package access, so code outside this class can
     * change which sticker is in edit mode.
     */
    void setActiveSticker(StickerView sticker) {
        if (this.activeSticker != null) {
            this.activeSticker.setInEdit(false);
        }
        this.activeSticker = sticker;
        this.activeSticker.setInEdit(true);
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into a folder under external storage, then asks
     * the media scanner to index it.
     */
    private void saveBitmap(Bitmap bmp) {
        File sdCardDirectory = Environment.getExternalStorageDirectory();
        File videoDirectory = new File(sdCardDirectory.getAbsolutePath() + "/Couple Photo Suit 2020");
        // The result of mkdirs is ignored, and it also returns false when the folder already
        // exists. A folder that truly cannot be created shows up later as a failed write.
        videoDirectory.mkdirs();
        // The name has the form yyyyMMdd_HHmmss.jpeg, so two saves within the same second get the
        // same name and the second one overwrites the first.
        String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpeg";
        savedFile = new File(videoDirectory, fileName);
        File from = savedFile;
        from.renameTo(savedFile);
        Intent intent;
        try {
            String cachePath = "file://" + sdCardDirectory.getAbsolutePath() + "/Couple Photo Suit 2020/" + fileName;
            // savedPath is set before the write; when the write fails, savedFile is cleared below.
            savedPath = sdCardDirectory.getAbsolutePath() + "/Couple Photo Suit 2020/" + fileName;
            // cachePath, the file URI form of the same path, is used only in this log line.
            Log.d("cache uri=", cachePath);
            try (FileOutputStream out = new FileOutputStream(savedFile)) {
                // If bmp is null, which happens when cropTransparent found only transparent
                // pixels, this call throws and control goes to the catch below.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            }
            // The broadcast carries the file URI so the media scanner can add the new picture to
            // the device gallery.
            intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(savedFile));
            sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // No picture was saved: no file is left behind, and the share screen does not open.
            savedFile.delete();
            savedFile = null;
        }
    }

    /**
     * Places a new sticker over the photo, wires its operation listener, records it, and makes it
     * the sticker in edit mode.
     */
    final void addSticker(int stickerResId) {
        StickerView sticker = new StickerView(this);
        sticker.setImageResource(stickerResId);
        sticker.setOperationListener(new VcpsStickerListener(this, sticker));
        // The container takes the photo's current width and height, so it should run after the
        // photo is laid out. Otherwise both sizes are 0.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(this.photoView.getWidth(), this.photoView.getHeight());
        // Rule 13 is RelativeLayout.CENTER_IN_PARENT, which centers the container over the photo.
        lp.addRule(13);
        this.canvasContainer.setLayoutParams(lp);
        this.canvasContainer.addView(sticker);
        this.stickerViews.add(sticker);
        selectSticker(sticker);
    }

    final void startExport() {
        // Each call starts a new ExportTask. Its input array is empty because doInBackground reads
        // no parameters.
        new ExportTask().execute(new String[0]);
    }

    /**
     * Does nothing when no view has focus, because hiding the keyboard needs a window token.
     */
    final void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Lists the font assets and sets them on the dialog's font list. fontList is bound only in
     * showEditDialog, so that method must run first.
     */
    final void loadFonts() {
        try {
            // On an IOException the array keeps its previous value, which is null on the first
            // call, and then no adapter is set.
            this.fontFiles = getAssets().list("fonts");
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (this.fontFiles != null) {
            int i = 0;
            while (true) {
                String[] strArr = this.fontFiles;
                if (i < strArr.length) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("fonts/");
                    sb.append(this.fontFiles[i]);
                    // Each name becomes an asset path, changed in place. For example,
                    // "Roboto-Light.ttf" becomes "fonts/Roboto-Light.ttf", which
                    // Typeface.createFromAsset can open.
                    strArr[i] = sb.toString();
                    i++;
                } else {
                    FontAdapter adapter = new FontAdapter(this.fontFiles, this);
                    this.fontList.setAdapter(adapter);
                    // The item listener is set on the adapter after the adapter is attached, so
                    // the first clicks are handled only once this line has run.
                    adapter.setOnItemClickListener(new VcpsFontCallbackListener(this));
                    return;
                }
            }
        }
    }

    // Crops the bitmap to the bounds of its non-transparent pixels; null if all are transparent.
    Bitmap cropTransparent(Bitmap bmp) {
        // The start values begin past the last index and the end values before the first index, so
        // any pixel that is not transparent narrows the box on its first hit.
        int xStart = bmp.getWidth();
        int xEnd = -1;
        int yStart = bmp.getHeight();
        int yEnd = -1;
        for (int y = 0; y < bmp.getHeight(); y++) {
            for (int x = 0; x < bmp.getWidth(); x++) {
                // Bits 24 to 31 hold the alpha value, so any pixel with alpha above 0 counts as
                // content.
                if (((bmp.getPixel(x, y) >> 24) & 255) > 0) {
                    if (x < xStart) {
                        xStart = x;
                    }
                    if (x > xEnd) {
                        xEnd = x;
                    }
                    if (y < yStart) {
                        yStart = y;
                    }
                    if (y > yEnd) {
                        yEnd = y;
                    }
                }
            }
        }
        // The box stays inverted only when no pixel passed the alpha test. For example, a 4x3
        // bitmap that is transparent everywhere keeps xStart 4 and xEnd -1.
        if (xEnd < xStart || yEnd < yStart) {
            return null;
        }
        // Adding 1 makes the bounds inclusive. Opaque pixels only at (1,1) and (2,1) give a 2x1
        // crop that starts at (1,1).
        return Bitmap.createBitmap(bmp, xStart, yStart, (xEnd - xStart) + 1, (yEnd - yStart) + 1);
    }

    /**
     * Shows a loading dialog that cannot be cancelled and starts loading an interstitial.
     * ShareAdListener receives the ad and the dialog and carries on from there.
     */
    public void showAdForSave() {
        final LoadingDialog dialog = new LoadingDialog();
        dialog.setCancelable(false);
        dialog.show(getFragmentManager(), "");
        final InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AppConfig.admobInterstitialId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new ShareAdListener(this, interstitialAd, dialog));
    }

    public void showAdForMagicBrush() {
        final LoadingDialog dialog = new LoadingDialog();
        // The loading dialog cannot be cancelled by the user. AdOpenListener receives it together
        // with the ad and then opens the focus screen (8080).
        dialog.setCancelable(false);
        dialog.show(getFragmentManager(), "");
        final InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AppConfig.admobInterstitialId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdOpenListener(this, interstitialAd, dialog));
    }

    /**
     * Renders the screen on the UI thread and crops it in the background behind a progress dialog,
     * then chooses the next step on the UI thread.
     */
    private class ExportTask extends AsyncTask<String, String, String> {
        /**
         * Created in onPreExecute and dismissed in onPostExecute, so it stays up for the whole
         * background step.
         */
        ProgressDialog progressDialog;

        private ExportTask() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // rootLayout must already be laid out. Bitmap.createBitmap throws when its width or
            // height is 0. Views are drawn on the UI thread only, so the capture is taken here.
            couplephotosuit_ActivityEditVCPS.captureBitmap = couplephotosuit_ActivityEditVCPS.this.renderView(couplephotosuit_ActivityEditVCPS.this.rootLayout);
            this.progressDialog = new ProgressDialog(couplephotosuit_ActivityEditVCPS.this);
            this.progressDialog.setMessage("Please Wait...");
            this.progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            publishProgress(new String[]{"Sleeping..."});
            // The crop replaces the shared capture, so it is null when the rendered layout had no
            // pixel that was not transparent.
            couplephotosuit_ActivityEditVCPS.captureBitmap = couplephotosuit_ActivityEditVCPS.this.cropTransparent(couplephotosuit_ActivityEditVCPS.captureBitmap);
            // The file is saved only when both flags are clear. The brush and focus paths work
            // from the capture in memory.
            if (!couplephotosuit_ActivityEditVCPS.needMagicBrush && !couplephotosuit_ActivityEditVCPS.needAds) {
                couplephotosuit_ActivityEditVCPS.this.saveBitmap(couplephotosuit_ActivityEditVCPS.captureBitmap);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            this.progressDialog.dismiss();
            // The two static flags choose the next step. Magic brush only opens the brush screen
            // with request code 7070. Ads only shows the focus ad, then the focus screen (8080). Any
            // other combination, both set or both clear, shows the save ad, then the share screen,
            // unless the save failed.
            if (couplephotosuit_ActivityEditVCPS.needMagicBrush && !couplephotosuit_ActivityEditVCPS.needAds) {
                couplephotosuit_ActivityEditVCPS.this.startActivityForResult(new Intent(couplephotosuit_ActivityEditVCPS.this, couplephotosuit_ActivityMagicBrush.class), 7070);
            } else if (!couplephotosuit_ActivityEditVCPS.needMagicBrush && couplephotosuit_ActivityEditVCPS.needAds) {
                couplephotosuit_ActivityEditVCPS.this.showAdForMagicBrush();
            } else if (couplephotosuit_ActivityEditVCPS.savedFile == null) {
                Toast.makeText(couplephotosuit_ActivityEditVCPS.this, "Image could not be saved", Toast.LENGTH_SHORT).show();
            } else {
                couplephotosuit_ActivityEditVCPS.this.showAdForSave();
            }
        }
    }
}
