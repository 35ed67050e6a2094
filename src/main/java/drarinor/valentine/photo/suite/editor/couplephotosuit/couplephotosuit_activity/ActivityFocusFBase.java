/*
 * Focus screen that shows the editor's shared captureBitmap and lets touches drive a
 * CouplePhotoController built from two blurred copies of it. onCreate calls super first, so the
 * base HUD stays up while initController blurs on a background thread, and the HUD is hidden once
 * the controller exists. The mode handlers switch the controller between codes 0, 1 and 2.
 * startProcessing runs CropTask, which snapshots squareLayout, trims its transparent border into
 * couplephotosuit_ActivityEditVCPS.captureBitmap and finishes with RESULT_OK.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import drarinor.valentine.photo.suite.editor.couplephotosuit.R;

import drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_view.SquareImageView;
import drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_view.couplephotosuit_SquareRelativeLayout;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import gesture.BitmapBlur;
import gesture.CouplePhotoController;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ActivityFocusFBase extends ActivityFBase {
    ImageView actionButton;
    ImageView backButton;
    LinearLayout imgview_Circle;
    LinearLayout imgview_Square;
    SquareImageView photo;
    TextView text_blur_close;
    couplephotosuit_SquareRelativeLayout squareLayout;
    /**
     * Null until the background blur completes; the touch listener checks for that, but the mode
     * methods below call it directly and so need it to exist.
     */
    private CouplePhotoController controller;

    /**
     * Draws view at its current laid-out size into a new ARGB_8888 bitmap; a view with zero width
     * or height makes createBitmap throw.
     */
    private Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    // Builds the two blurred variants off the main thread, then creates the controller.
    private void initController() {
        // Both copies are made on the io scheduler, with arguments 5 and 8 to BitmapBlur.blur; the
        // controller is built and the HUD hidden back on the main thread.
        Observable.just(couplephotosuit_ActivityEditVCPS.captureBitmap).subscribeOn(Schedulers.io()).map(bitmap -> {
            return new Bitmap[]{BitmapBlur.blur(ActivityFocusFBase.this.context, bitmap, 5), BitmapBlur.blur(ActivityFocusFBase.this.context, bitmap, 8)};
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(bitmaps -> {
            // bitmaps[0] is the copy made with 5 and bitmaps[1] the one made with 8, in the order
            // the map step built the array.
            controller = new CouplePhotoController(ActivityFocusFBase.this, bitmaps[0], bitmaps[1]);
            ActivityFocusFBase.this.hideProgress();
        });
    }

    private void setFullscreen() {
        // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN, passed as both the flags and the
        // mask.
        this.getWindow().setFlags(1024, 1024);
    }

    private void setupPhoto() {
        // Binding runs first so that photo is assigned before it is used on the next line.
        ButterKnife.bind(this);
        this.photo.setImageBitmap(couplephotosuit_ActivityEditVCPS.captureBitmap);
        this.photo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Until the blur is ready there is no controller, and touches are ignored.
                return ActivityFocusFBase.this.controller != null && ActivityFocusFBase.this.controller.onTouchEvent(event);
            }
        });
    }

    // Crops to the bounds of the non-transparent pixels; null when every pixel is transparent.
    Bitmap cropTransparent(Bitmap bitmap) {
        // Bounds start inverted (left at the width, right at -1) so the first non-transparent
        // pixel sets all four; if none is found they stay inverted and the null branch below is
        // taken.
        int left = bitmap.getWidth();
        int top = bitmap.getHeight();
        int right = -1;
        int bottom = -1;

        for(int y = 0; y < bitmap.getHeight(); ++y) {
            for(int x = 0; x < bitmap.getWidth(); ++x) {
                // Alpha is the top byte of the ARGB int, and any alpha above zero counts as
                // content.
                if ((bitmap.getPixel(x, y) >> 24 & 255) > 0) {
                    if (x < left) {
                        left = x;
                    }

                    if (x > right) {
                        right = x;
                    }

                    if (y < top) {
                        top = y;
                    }

                    if (y > bottom) {
                        bottom = y;
                    }
                }
            }
        }

        if (right >= left && bottom >= top) {
            // Example: non-transparent pixels only at x 10..19 and y 5..9 give a 10 by 5 crop that
            // starts at (10, 5).
            return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
        } else {
            return null;
        }
    }

    /**
     * Each mode handler passes a fixed code to the controller: 1 here, 2 for round and 0 for
     * closing the blur; ActivityFocusFBase_ViewBinding wires them as click handlers.
     */
    public void changeToLinear(View view) {
        this.controller.setMode(1);
    }

    public void changeToRound(View view) {
        this.controller.setMode(2);
    }

    public void closeBlur(View view) {
        this.controller.setMode(0);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1 is Window.FEATURE_NO_TITLE, and window features have to be requested before
        // setContentView.
        this.requestWindowFeature(1);
        this.getWindow().setFlags(1024, 1024);
        this.setContentView(R.layout.activity_focus);
        this.setFullscreen();
        // setupPhoto binds the views and shows captureBitmap before initController starts blurring
        // that same bitmap.
        this.setupPhoto();
        this.initController();
        // These four views are looked up here instead of through the binding class.
        this.actionButton = this.findViewById(R.id.focus_done);
        this.backButton = this.findViewById(R.id.focus_back);
        this.squareLayout = this.findViewById(R.id.focus_square_layout);
        this.backButton.setOnClickListener(new FocusBackClickListener(this));
        this.actionButton.setOnClickListener(new FocusActionClickListener(this));
    }

    final void startProcessing() {
        // The array is empty; CropTask does not read its parameters.
        new ActivityFocusFBase.CropTask().execute(new String[0]);
    }

    private class CropTask extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        private CropTask() {
        }

        protected String doInBackground(String... params) {
            this.publishProgress(new String[]{"Sleeping..."});
            // The captured square layout replaces the shared bitmap and cropTransparent then
            // narrows it, so a fully transparent capture leaves the shared bitmap null.
            couplephotosuit_ActivityEditVCPS.captureBitmap = ActivityFocusFBase.this.captureView(ActivityFocusFBase.this.squareLayout);
            couplephotosuit_ActivityEditVCPS.captureBitmap = ActivityFocusFBase.this.cropTransparent(couplephotosuit_ActivityEditVCPS.captureBitmap);
            return null;
        }

        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            this.progressDialog.dismiss();
            // -1 is Activity.RESULT_OK; the dialog is dismissed before finish() closes the screen.
            ActivityFocusFBase.this.setResult(-1);
            ActivityFocusFBase.this.finish();
        }

        protected void onPreExecute() {
            super.onPreExecute();
            // Created and shown on the main thread before doInBackground starts, and dismissed in
            // onPostExecute.
            this.progressDialog = new ProgressDialog(ActivityFocusFBase.this);
            this.progressDialog.setMessage("Please Wait...");
            this.progressDialog.show();
        }
    }
}
