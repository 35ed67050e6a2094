/*
 * Lets the user stamp sets of drawable images over the picture held in
 * couplephotosuit_ActivityEditVCPS.captureBitmap, then hands a trimmed result back through that
 * same static field. onCreate shows that bitmap in the preview, binds the seek bars and buttons,
 * fills toolViews and starts with set "a". Each set button highlights its tile with highlightTool
 * and refills the shared bitmaps list with loadImages, which passes the list to drawView. The seek
 * bars feed drawView's alpha and pen size. trimImage captures photoContainer on the UI thread,
 * crops transparent margins in the background, stores the crop and finishes with result -1.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import drarinor.valentine.photo.suite.editor.couplephotosuit.R;
import drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_view.couplephotosuit_DrawView;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class couplephotosuit_ActivityMagicBrush extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    ImageView brushButton;
    RelativeLayout containerLayout;
    ImageView doneButton;
    LinearLayout eraseButton;
    ImageView previewView;
    FrameLayout photoContainer;
    SeekBar alphaSeekBar;
    /**
     * One list object is reused: loadImages clears and refills it on every set change and passes
     * it to drawView each time, so it holds only the current set.
     */
    ArrayList<Bitmap> bitmaps = new ArrayList<>();
    SeekBar brushSizeSeekBar;
    /**
     * Draws the view at its current laid-out size into a new ARGB_8888 bitmap; the view must
     * already be measured, since Bitmap.createBitmap throws for a width or height of 0.
     */
    private Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
    couplephotosuit_DrawView drawView;
    View divider;
    /**
     * Static, and assigned again by every onCreate; it is the seek bar with id seekbar_alphasize,
     * bounded 0 to 100 and started at 25.
     */
    static SeekBar sizeSeekBar;
    // Loads the numbered drawables for the given prefix into the draw view
    private void loadImages(String fileName, int num, String bitmapCount) {
        // Clearing first means a set change replaces the old images instead of adding to them.
        bitmaps.clear();
        int i = 0;
        int fixIndex = 0;
        // i is raised before use, so names run from prefix1 to prefixnum: loadImages("h", 4, "")
        // looks up h1, h2, h3 and h4 among this package's drawables.
        while (i < num) {
        	i++;
            bitmaps.add(BitmapFactory.decodeResource(getResources(), getResources().getIdentifier(fileName + i, "drawable", getPackageName())));
        }
        // Any non-empty bitmapCount appends fix1 and fix2 after the numbered images; its text is
        // not otherwise read, and every call in this class passes an empty string.
        if (!bitmapCount.equals("")) {
            while (fixIndex < 2) {
                fixIndex++;
                bitmaps.add(BitmapFactory.decodeResource(getResources(), getResources().getIdentifier("fix" + fixIndex, "drawable", getPackageName())));
            }
        }
        drawView.setBitmap(bitmaps);
    }

    /**
     * Brush size bounds and step: brushSizeSeekBar gets a maximum of (10 - 4) / 1 = 6, and
     * onProgressChanged maps each bar position to a pen size.
     */
    int maxSize = 10;
    int minSize = 4;

    LinearLayout toolsLayout;
    LinearLayout paintOptionsLayout;
    int sizeStep = 1;


    /**
     * Captures the finished picture while a progress dialog is shown. onPreExecute and
     * onPostExecute run on the UI thread: the capture runs in onPreExecute and the crop in
     * doInBackground. The String result is always null.
     */
    private class TrimTask extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... params) {
            publishProgress(new String[]{"Sleeping..."});
            // cropTransparent returns null when no pixel has any alpha, so captureBitmap can be
            // null after this line.
            couplephotosuit_ActivityEditVCPS.captureBitmap = couplephotosuit_ActivityMagicBrush.this.cropTransparent(couplephotosuit_ActivityEditVCPS.captureBitmap);
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            // -1 is RESULT_OK; no intent is attached, so the cropped bitmap travels only through
            // the static field.
            couplephotosuit_ActivityMagicBrush.this.setResult(-1);
            couplephotosuit_ActivityMagicBrush.this.finish();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Views are drawn on the UI thread only, so the capture is taken here.
            couplephotosuit_ActivityEditVCPS.captureBitmap = couplephotosuit_ActivityMagicBrush.this.captureView(couplephotosuit_ActivityMagicBrush.this.photoContainer);
            progressDialog = new ProgressDialog(couplephotosuit_ActivityMagicBrush.this);
            progressDialog.setMessage("Please Wait...");
            progressDialog.show();
        }
    }

    final void trimImage() {
        // An empty argument array is passed, and doInBackground never reads its params.
        new TrimTask().execute(new String[0]);
    }
    // Crops the bitmap to the bounds of its non-transparent pixels
    Bitmap cropTransparent(Bitmap source) {
        // x and y start past the last column and row, and maxX and maxY start at -1, so each pixel
        // with alpha pulls the bounds outward; if none has alpha the bounds stay inverted and null
        // is returned.
        int maxX = -1;
        int maxY = -1;
        int x = source.getWidth();
        int y = source.getHeight();
        for (int i = 0; i < source.getHeight(); i++) {
            for (int j = 0; j < source.getWidth(); j++) {
                // The top byte of the ARGB int is alpha; any value above 0 counts, so even a faint
                // stroke keeps its pixel inside the crop.
                if (((source.getPixel(j, i) >> 24) & 255) > 0) {
                    if (j < x) {
                        x = j;
                    }
                    if (j > maxX) {
                        maxX = j;
                    }
                    if (i < y) {
                        y = i;
                    }
                    if (i > maxY) {
                        maxY = i;
                    }
                }
            }
        }
        // Width and height are inclusive spans: a 100x80 source whose visible pixels lie in
        // columns 10 to 19 and rows 5 to 9 gives createBitmap(source, 10, 5, 10, 5).
        return (maxX < x || maxY < y) ? null : Bitmap.createBitmap(source, x, y, (maxX - x) + 1, (maxY - y) + 1);
    }

    /**
     * One background view per magic set, filled in onCreate in the order linear3 to linear24;
     * highlightTool reads every slot, so it must not run before they are filled.
     */
    private View[] toolViews = new View[22];
    /**
     * The view whose id matches gets dark_divider and every other view gets tool_serial_or; an id
     * not in the array leaves all tiles in the plain colour.
     */
    public void highlightTool(int id) {
        for (int i = 0; i < toolViews.length; i++) {
            if (toolViews[i].getId() == id) {
                toolViews[i].setBackgroundColor(getResources().getColor(R.color.dark_divider));
            } else {
                toolViews[i].setBackgroundColor(getResources().getColor(R.color.tool_serial_or));
            }
        }
    }
    // Each clicked tool item highlights its matching background view
    @Override
    public void onClick(View view) {
        // Set n highlights linear(n+2) and loads its own prefix, e.g. magic_set8 highlights
        // linear10 and loads h1 to h4; prefixes run a to w without s, so magic_set19 loads t, and
        // image counts are 1, 2, 4 or 5.
        int id = view.getId();
        if (id == R.id.magic_set1) {
            highlightTool(R.id.linear3);
            loadImages("a", 2, "");
        } else if (id == R.id.magic_set2) {
        	highlightTool(R.id.linear4);
            loadImages("b", 2, "");
        } else if (id == R.id.magic_set3) {
        	highlightTool(R.id.linear5);
            loadImages("c", 1, "");
        } else if (id == R.id.magic_set4) {
        	highlightTool(R.id.linear6);
            loadImages("d", 2, "");
        } else if (id == R.id.magic_set5) {
        	highlightTool(R.id.linear7);
            loadImages("e", 2, "");
        } else if (id == R.id.magic_set6) {
        	highlightTool(R.id.linear8);
            loadImages("f", 1, "");
        } else if (id == R.id.magic_set7) {
        	highlightTool(R.id.linear9);
            loadImages("g", 1, "");
        } else if (id == R.id.magic_set8) {
        	highlightTool(R.id.linear10);
            loadImages("h", 4, "");
        } else if (id == R.id.magic_set9) {
        	highlightTool(R.id.linear11);
            loadImages("i", 4, "");
        } else if (id == R.id.magic_set10) {
        	highlightTool(R.id.linear12);
            loadImages("j", 4, "");
        } else if (id == R.id.magic_set11) {
        	highlightTool(R.id.linear13);
            loadImages("k", 4, "");
        } else if (id == R.id.magic_set12) {
        	highlightTool(R.id.linear14);
            loadImages("l", 4, "");
        } else if (id == R.id.magic_set13) {
        	highlightTool(R.id.linear15);
            loadImages("m", 4, "");
        } else if (id == R.id.magic_set14) {
        	highlightTool(R.id.linear16);
            loadImages("n", 4, "");
        } else if (id == R.id.magic_set15) {
        	highlightTool(R.id.linear17);
            loadImages("o", 4, "");
        } else if (id == R.id.magic_set16) {
        	highlightTool(R.id.linear18);
            loadImages("p", 4, "");
        } else if (id == R.id.magic_set17) {
        	highlightTool(R.id.linear19);
            loadImages("q", 4, "");
        } else if (id == R.id.magic_set18) {
        	highlightTool(R.id.linear20);
            loadImages("r", 4, "");
        } else if (id == R.id.magic_set19) {
        	highlightTool(R.id.linear21);
            loadImages("t", 4, "");
        } else if (id == R.id.magic_set20) {
        	highlightTool(R.id.linear22);
            loadImages("u", 4, "");
        } else if (id == R.id.magic_set21) {
        	highlightTool(R.id.linear23);
            loadImages("v", 5, "");
        } else if (id == R.id.magic_set22) {
        	highlightTool(R.id.linear24);
            loadImages("w", 5, "");
        }
    }


   
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magic_brush);
        // drawView must be found before loadImages at the end of this method, which hands it the
        // first set.
        drawView = (couplephotosuit_DrawView) findViewById(R.id.drawview);
       
        brushSizeSeekBar = (SeekBar) findViewById(R.id.seekbar_size);
        alphaSeekBar = (SeekBar) findViewById(R.id.seekbar_alpha);
        divider = findViewById(R.id.divider);
        brushButton = (ImageView) findViewById(R.id.btn_brush);
        undoButton = (LinearLayout) findViewById(R.id.btn_undo);
        eraseButton = (LinearLayout) findViewById(R.id.btn_erase);
        containerLayout = (RelativeLayout) findViewById(R.id.topLayout);
        toolsLayout = (LinearLayout) findViewById(R.id.tools_layout);
        paintOptionsLayout = (LinearLayout) findViewById(R.id.paint_options_layout);
        doneButton = (ImageView) findViewById(R.id.iv_done);
        photoContainer = (FrameLayout) findViewById(R.id.photoContainer);
        previewView = (ImageView) findViewById(R.id.iv_preview);
        // Shows whatever couplephotosuit_ActivityEditVCPS.captureBitmap holds at creation; the
        // same field later receives the trimmed capture.
        previewView.setImageBitmap(couplephotosuit_ActivityEditVCPS.captureBitmap);
        doneButton.setOnClickListener(new BrushClickListener(this));
        eraseButton.setOnClickListener(new EraseClickListener(this));
        undoButton.setOnClickListener(new BrushActionClickListener(this));
        brushButton.setOnClickListener(new PaintModeClickListener(this));
        sizeSeekBar = (SeekBar) findViewById(R.id.seekbar_alphasize);
        sizeSeekBar.setOnSeekBarChangeListener(this);
        sizeSeekBar.setMax(100);
        sizeSeekBar.setProgress(25);
        brushSizeSeekBar.setOnSeekBarChangeListener(this);
        alphaSeekBar.setOnSeekBarChangeListener(this);
        // With maxSize 10, minSize 4 and step 1 this is 6, so pen sizes span 14 down to 8.
        brushSizeSeekBar.setMax((this.maxSize - this.minSize) / this.sizeStep);
        
        // Slot order follows the tile ids linear3 to linear24, one per magic_set button.
        toolViews[0] = findViewById(R.id.linear3);
        toolViews[1] = findViewById(R.id.linear4);
        toolViews[2] = findViewById(R.id.linear5);
        toolViews[3] = findViewById(R.id.linear6);
        toolViews[4] = findViewById(R.id.linear7);
        toolViews[5] = findViewById(R.id.linear8);
        toolViews[6] = findViewById(R.id.linear9);
        toolViews[7] = findViewById(R.id.linear10);
        toolViews[8] = findViewById(R.id.linear11);
        toolViews[9] = findViewById(R.id.linear12);
        toolViews[10] = findViewById(R.id.linear13);
        toolViews[11] = findViewById(R.id.linear14);
        toolViews[12] = findViewById(R.id.linear15);
        toolViews[13] = findViewById(R.id.linear16);
        toolViews[14] = findViewById(R.id.linear17);
        toolViews[15] = findViewById(R.id.linear18);
        toolViews[16] = findViewById(R.id.linear19);
        toolViews[17] = findViewById(R.id.linear20);
        toolViews[18] = findViewById(R.id.linear21);
        toolViews[19] = findViewById(R.id.linear22);
        toolViews[20] = findViewById(R.id.linear23);
        toolViews[21] = findViewById(R.id.linear24);
        
        // Runs last, after toolViews is filled and drawView found; the screen opens with set a
        // (a1, a2) highlighted.
        highlightTool(R.id.linear3);
        loadImages("a", 2, "");

    }
    LinearLayout undoButton;
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (seekBar.getId()) {
            case R.id.seekbar_alpha:
                // Alpha is progress over 255: progress 255 gives 1.0 and 51 gives 0.2.
                this.drawView.setAlpha(((float) progress) / 255.0f);
                break;
            case R.id.seekbar_alphasize:
                // Sets the bar's progress to the value it has just reported for itself.
                sizeSeekBar.setProgress(progress);
                break;
            case R.id.seekbar_size:
                if (progress != this.maxSize) {
                    // Size falls as the bar rises: progress 0 gives 4 + 10 - 0 = 14, and the top
                    // value 6 gives 8.
                    this.drawView.setPenBrushSize((this.minSize + this.maxSize) - (this.sizeStep * progress));
                }
                break;
            default:
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
