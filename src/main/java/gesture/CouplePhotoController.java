/*
 * Builds the photo-editing overlay inside the activity's photoContainer layout and routes touches
 * to one of two gesture handlers. The constructor runs initState, then createAllViews, then
 * initHandlers, in that order. The views need the screen size and base size that initState sets,
 * and each handler's setup needs both the handler and its views. Four square, top-aligned views
 * start hidden: the mask and frame views go to CoupleTouchHandler, and the overlay and page views
 * go to PhotoTouchHandler. setMode chooses which pair is shown, and onTouchEvent forwards events
 * to the handler for that mode.
 */
package gesture;

import drarinor.valentine.photo.suite.editor.couplephotosuit.R;
import drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_view.FrameView;
import drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_view.OverlayView;
import drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_view.PageView;
import drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_view.TouchListenerImpl;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Handles touch events and displays overlays with frames and bitmaps
 */
public class CouplePhotoController {
    private RelativeLayout container;
    private int baseSize;
    private int screenSize;
    private OverlayView overlayView;
    private TouchListenerImpl maskView;
    private PhotoTouchHandler photoHandler;
    private CoupleTouchHandler touchHandler;
    /**
     * Screen size divided by baseSize; each view receives it in its constructor.
     */
    private double aspectRatio;
    private Activity activity;
    private Context context;
    private FrameView frameView;
    private PageView pageView;
    /**
     * 0 hides the mask and overlay views, 1 selects the couple handler and 2 the photo handler;
     * onTouchEvent reads it to route events.
     */
    private int mode;
    private int screenHeight;
    private Bitmap firstBitmap;
    private Bitmap secondBitmap;

    public CouplePhotoController(Activity activity, Bitmap fBitmap, Bitmap sBitmap) {
        this.activity = activity;
        firstBitmap = fBitmap;
        secondBitmap = sBitmap;
        initViews();
    }

    private void createFrameView() {
        frameView = new FrameView(activity, baseSize, aspectRatio);
        RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(screenSize, screenSize);
        lParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        frameView.setLayoutParams(lParams);
        // Starts centred in the square with no rotation and a size of 0.1875 of the screen, e.g.
        // 202.5 for a 1080-pixel screen.
        frameView.update(screenSize / 2, screenSize / 2, 0.0f, 0.1875f * (float) screenSize);
        frameView.setVisibility(View.GONE);
        container.addView(frameView);
    }

    private void createMaskView() {
        maskView = new TouchListenerImpl(activity, baseSize, aspectRatio);
        RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(screenSize, screenSize);
        lParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        maskView.setLayoutParams(lParams);
        // Bitmaps go in second-then-first order; each handler's setup swaps its two arguments, so
        // the handlers' later redraws keep this same order.
        maskView.update(1, screenSize / 2, screenSize / 2, 0.0f, 0.1875f * (float) screenSize, secondBitmap, firstBitmap);
        maskView.setVisibility(View.GONE);
        container.addView(maskView);
    }

    private void createOverlayView() {
        overlayView = new OverlayView(activity, baseSize, aspectRatio);
        RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(screenSize, screenSize);
        lParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        overlayView.setLayoutParams(lParams);
        overlayView.update(1, screenSize / 2, screenSize / 2, 0.1875f * (float) screenSize, secondBitmap, firstBitmap);
        overlayView.setVisibility(View.GONE);
        container.addView(overlayView);
    }

    private void createPageView() {
        pageView = new PageView(activity, baseSize, aspectRatio);
        RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(screenSize, screenSize);
        lParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        pageView.setLayoutParams(lParams);
        pageView.update(screenSize / 2, screenSize / 2, 0.1875f * (float) screenSize);
        pageView.setVisibility(View.GONE);
        container.addView(pageView);
    }

    private void initViews() {
        context = activity.getApplicationContext();
        container = (RelativeLayout) activity.findViewById(R.id.photoContainer);
        initState();
        createAllViews();
        initHandlers();
    }

    private void initHandlers() {
        // Must run after createAllViews, because setup keeps these view references and loads the
        // animations that show and onTouchEvent use.
        touchHandler.setup(maskView, frameView, firstBitmap, secondBitmap);
        photoHandler.setup(overlayView, pageView, firstBitmap, secondBitmap);

    }

    private void initState() {
        photoHandler = new PhotoTouchHandler(activity);
        touchHandler = new CoupleTouchHandler(activity);
        mode = 0;
        screenSize = GestureUtils.screenSize(context);
        screenHeight = GestureUtils.screenSize(context);
        baseSize = 800;
        // Adding 0.0 makes the division floating-point: a 1080-pixel screen gives 1080 / 800.0 =
        // 1.35 rather than the integer 1.
        aspectRatio = GestureUtils.screenSize(context) / (baseSize + 0.0);
    }

    /**
     * The constructor already calls this. A second call adds four more views to the container and
     * replaces the fields, while the handlers keep the views from the first call. Views are added
     * in this order, so the frame draws above the mask and the page above the overlay.
     */
    public void createAllViews() {
        createMaskView();
        createFrameView();
        createOverlayView();
        createPageView();
    }

    public void setMode(int mode) {
        this.mode = mode;
        // Modes 1 and 2 hide the other handler's main view; the chosen handler's show then makes
        // its own view visible and starts the appear animation. Frame and page visibility is left
        // to the handlers' animations. Any other value is stored but changes no view.
        switch (mode) {
            case 0:
                if (overlayView != null && maskView != null) {
                    overlayView.setVisibility(View.GONE);
                    maskView.setVisibility(View.GONE);
                }
                break;
            case 1:
                if (overlayView != null && touchHandler != null) {
                    overlayView.setVisibility(View.GONE);
                    touchHandler.show();
                }
                break;
            case 2:
                if (maskView != null && photoHandler != null) {
                    maskView.setVisibility(View.GONE);
                    photoHandler.show();
                }
                break;
        }
    }

    public boolean onTouchEvent(MotionEvent event) {
        // Modes other than 1 and 2 still report the event as consumed.
        switch (this.mode) {
            case 1:
                return this.touchHandler.onTouchEvent(event);
            case 2:
                return this.photoHandler.onTouchEvent(event);
            default:
                return true;
        }
    }
}
