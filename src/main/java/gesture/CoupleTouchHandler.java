/*
 * Turns touches into a position, rotation and size for a mask view and a frame view, and animates
 * the frame view around each gesture. One finger drags the centre, two fingers rotate and scale,
 * and a tap moves the centre to the tapped point. refreshOverlays pushes the shared offset,
 * rotation and scale to both views. Each animation starts through startViewAnimation, which
 * records a state that onShowStart and onHideEnd read when TouchAnimationListener calls them.
 * setup must be called before show or onTouchEvent, since it supplies the views and loads the
 * animations.
 */
package gesture;

import drarinor.valentine.photo.suite.editor.couplephotosuit.R;
import drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_view.FrameView;
import drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_view.TouchListenerImpl;

import geometry.Point;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Handles touch events and displays two overlaying masks
 *
 **/
public class CoupleTouchHandler {

    /**
     * Lower bound on scale after a pinch; a pinch that would shrink 405 to 20.25 stops at 40.
     */
    private static final float min_photo_zoom = 40.0f;
    private TouchListenerImpl overlayView;
    private FrameView pageView;
    private float scale;
    private float rotation;
    private int viewSize;
    /**
     * Centre of the mask in view coordinates, starting at the middle of the screen-sized square.
     */
    private Point offset;
    private Bitmap primaryBitmap;
    private Bitmap secondaryBitmap;
    private Context context;
    private Activity activity;
    /**
     * Positions of the first two fingers in view coordinates at the last pinch step; the Current
     * pair holds this step's positions.
     */
    private Point firstPoint = new Point();
    private Point firstPointCurrent = new Point();
    private Point secondPoint = new Point();
    private Point secondPointCurrent = new Point();
    /**
     * Raw screen position that drag deltas are measured from; (-1, -1) marks that a finger was
     * lifted, so the next move must re-base it.
     */
    private Point downPoint = new Point();
    private Point movePoint = new Point();
    private Animation dragAnimation;
    private Animation hideAnimation;
    private Animation showAnimation;
    private double previousDistance;
    private boolean moved;
    /**
     * 1 for the appear or tap animation, 2 for the start of a drag, 3 for dismiss; it decides what
     * the listener callbacks do.
     */
    private int animationState;
    private long downTime;

    public CoupleTouchHandler(Activity activity) {
        this.activity = activity;
        context = activity.getApplicationContext();
        viewSize = GestureUtils.screenSize(context);
        offset = new Point();
        offset.set(viewSize / 2, viewSize / 2);
        rotation = 0.0f;
        // Starts at 0.375 of the screen size, e.g. 405 for 1080 pixels.
        scale = 0.375f * (float) viewSize;
    }

    private void refreshOverlays(int drawMode) {
        // Draw mode 0 is passed while a gesture or animation runs, and 1 once a drag or dismiss
        // has ended.
        overlayView.update(drawMode, offset.x, offset.y, rotation, scale, primaryBitmap, secondaryBitmap);
        overlayView.invalidate();
        pageView.update(offset.x, offset.y, rotation, scale);
        pageView.invalidate();

    }

    /**
     * Sets animation to the {@link View}
     *
     * @param view      The {@link View} to which the animation is set
     * @param animation The {@link Animation} that is set
     * @param newState  The state of the animation
     */
    private void startViewAnimation(View view, Animation animation, int newState) {
        // The state is set before starting because all three animations report to the same two
        // callbacks, which dispatch on this one field.
        animationState = newState;
        view.startAnimation(animation);
    }

    private void configureAnimation(Animation animation) {
        // Keeps the animation's final transform on the view after it ends.
        animation.setFillAfter(true);
        animation.setFillEnabled(true);
        animation.setAnimationListener(new TouchAnimationListener(this));
    }

    /**
     * Called when an animation ends: chains the hide animation or redraws and hides the page view
     */
    void onHideEnd() {
        // State 1 is followed by the dismiss animation as state 3, so show and a tap both play
        // their animation and then dismiss; states 2 and 3 finish by hiding the frame view.
        switch (animationState) {
            case 1:
                startViewAnimation(pageView, hideAnimation, 3);
                break;
            case 2:
                refreshOverlays(0);
                pageView.setVisibility(View.GONE);
                break;
            case 3:
                refreshOverlays(1);
                pageView.setVisibility(View.GONE);
                break;
            default:
        }
    }

    /**
     * Called when an animation starts: redraws the overlays and shows the page view
     */
    void onShowStart() {
        // At start, states 1 and 2 make the frame view visible so its animation can be seen;
        // states 1 and 3 also redraw with draw mode 0.
        switch (animationState) {
            case 1:
                refreshOverlays(0);
                pageView.setVisibility(View.VISIBLE);
                break;
            case 2:
                pageView.setVisibility(View.VISIBLE);
                break;
            case 3:
                refreshOverlays(0);
                break;
            default:
        }
    }

    private void loadAnimations() {
        dragAnimation = AnimationUtils.loadAnimation(context, R.anim.grow);
        hideAnimation = AnimationUtils.loadAnimation(context, R.anim.dismiss);
        showAnimation = AnimationUtils.loadAnimation(context, R.anim.appear);
        configureAnimation(dragAnimation);
        configureAnimation(hideAnimation);
        configureAnimation(showAnimation);
    }

    public void show() {
        overlayView.setVisibility(View.VISIBLE);
        startViewAnimation(pageView, showAnimation, 1);
    }

    public void setup(TouchListenerImpl overlayView, FrameView pageView, Bitmap primaryBitmap, Bitmap secondaryBitmap) {
        this.overlayView = overlayView;
        this.pageView = pageView;
        // The two bitmaps are stored swapped, so refreshOverlays passes them to the mask view in
        // the order the controller used for its first update.
        this.primaryBitmap = secondaryBitmap;
        this.secondaryBitmap = primaryBitmap;
        loadAnimations();
    }

    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downPoint.x = event.getRawX();
                downPoint.y = event.getRawY();
                // Finger positions use view coordinates for the pinch maths, while downPoint uses
                // raw screen coordinates for drags.
                firstPoint.x = event.getX(0);
                firstPoint.y = event.getY(0);
                if (event.getPointerCount() >= 2) {
                    secondPoint.x = event.getX(1);
                    secondPoint.y = event.getY(1);
                }
                // Only a single-finger down resets moved and starts the 300 ms timer.
                if (event.getPointerCount() == 1) {
                    moved = false;
                    downTime = System.currentTimeMillis();
                }

                break;
            case MotionEvent.ACTION_MOVE:
                // The first move after a finger lifts only re-bases the drag origin, so the gap
                // between the lifted finger and the remaining one does not make the mask jump.
                if (downPoint.x == -1 && downPoint.y == -1) {
                    downPoint.x = event.getRawX();
                    downPoint.y = event.getRawY();
                    break;
                }
                if (event.getPointerCount() == 1) {
                    movePoint.x = event.getRawX();
                    movePoint.y = event.getRawY();
                    // A drag step needs both x and y to have changed, or more than 300 ms since
                    // the finger went down. Example: a purely horizontal move within 300 ms is
                    // ignored and downPoint stays put, so the whole change is applied at once when
                    // y also changes or the time passes.
                    if ((Math.abs(movePoint.x - downPoint.x) > 0.00000001 && Math.abs(movePoint.y - downPoint.y) > 0.00000001) || System.currentTimeMillis() - downTime > 300) {
                        if (!moved) {
                            moved = true;
                            // Only the first qualifying step plays the drag animation, as state 2.
                            startViewAnimation(pageView, dragAnimation, 2);
                        }
                        movePoint.x = event.getRawX();
                        movePoint.y = event.getRawY();
                        // The offset grows by the raw change since the last step, then downPoint
                        // catches up so each step adds only its own change.
                        offset.x += movePoint.x - downPoint.x;
                        offset.y += movePoint.y - downPoint.y;
                        downPoint.x = movePoint.x;
                        downPoint.y = movePoint.y;
                        refreshOverlays(0);
                    }
                } else if (event.getPointerCount() == 2) {
                    // Setting moved keeps the final lift from being treated as a tap.
                    moved = true;
                    firstPointCurrent.x = event.getX(0);
                    firstPointCurrent.y = event.getY(0);
                    secondPointCurrent.x = event.getX(1);
                    secondPointCurrent.y = event.getY(1);

                    float oldSlopeX = (secondPoint.x - firstPoint.x);
                    float oldSlopeY = (secondPoint.y - firstPoint.y);
                    float newSlopeX = (secondPointCurrent.x - firstPointCurrent.x);
                    float newSlopeY = (secondPointCurrent.y - firstPointCurrent.y);
                    double dot = (oldSlopeX * newSlopeX + oldSlopeY * newSlopeY);

                    double oldLength = Math.sqrt(oldSlopeX * oldSlopeX + oldSlopeY * oldSlopeY);
                    double newLength = Math.sqrt(newSlopeX * newSlopeX + newSlopeY * newSlopeY);


                    // Angle between the old and new finger vectors from the clamped cosine;
                    // clamping at 0 caps a single step at 90 degrees. Example: old (100, 0) and
                    // new (0, 100) give dot 0, hence 90 degrees.
                    double angle = (float) Math.acos(Math.max(Math.min(dot / oldLength / newLength, 1.0), 0.0)) * 180.0f / Math.PI;

                    float appD = (float) angle;
                    // The cross product sets the sign: for that example it is 100 * 100 - 0 * 0 =
                    // 10000, so the step is +90.
                    if (oldSlopeX * newSlopeY - newSlopeX * oldSlopeY < 0) {
                        appD = -appD;
                    }

                    rotation += appD;
                    // Keeps rotation within 0 to 360, e.g. 370 becomes 10 and -30 becomes 330.
                    while (rotation > 360.0f) {
                        rotation -= 360.0f;
                    }
                    while (rotation < 0.0f) {
                        rotation += 360.0f;
                    }

                    double newDistance = GestureUtils.spacing(event);
                    // Scale follows the ratio of successive spacing values, e.g. 200 then 300
                    // multiply 405 by 1.5 to give 607.5.
                    double scaleCoff = newDistance / previousDistance;
                    scale *= scaleCoff;
                    scale = Math.max(scale, min_photo_zoom);
                    refreshOverlays(0);
                    previousDistance = newDistance;
                    // This step's positions become the reference, so the next step measures only
                    // its own turn.
                    firstPoint.x = firstPointCurrent.x;
                    firstPoint.y = firstPointCurrent.y;
                    secondPoint.x = secondPointCurrent.x;
                    secondPoint.y = secondPointCurrent.y;
                }

                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                firstPoint.x = event.getX(0);
                firstPoint.y = event.getY(0);
                if (event.getPointerCount() >= 2) {
                    secondPoint.x = event.getX(1);
                    secondPoint.y = event.getY(1);
                    // Re-bases the pinch when a second finger lands, so the first two-finger move
                    // measures turn and scale from where the fingers were at that moment.
                    previousDistance = GestureUtils.spacing(event);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap moves the centre to the lift point, in the view's coordinates as the mask
                // is drawn. The drag animation then runs as state 1, which leads on to hide.
                if (event.getPointerCount() == 1) {
                    if (!moved) {
                        offset.x = event.getX();
                        offset.y = event.getY();
                        startViewAnimation(pageView, dragAnimation, 1);
                    } else {
                        // After a drag or pinch, dismiss runs as state 3 and the views are redrawn
                        // with draw mode 1.
                        startViewAnimation(pageView, hideAnimation, 3);
                        refreshOverlays(1);
                    }

                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Marks the drag origin as stale so the next move re-bases it instead of dragging.
                downPoint.x = -1;
                downPoint.y = -1;
                break;
        }

        return true;
    }
}
