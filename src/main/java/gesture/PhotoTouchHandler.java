/*
 * Turns touches into a centre and size for an overlay view and a page view, and animates the page
 * view around each gesture. One finger drags the centre, two fingers scale it, and a tap moves the
 * centre to the tapped point; there is no rotation. It uses the same animation-state scheme as
 * CoupleTouchHandler, with PhotoAnimationListener calling onShowStart and onHideEnd. setup must
 * come before show or onTouchEvent.
 */
package gesture;

import drarinor.valentine.photo.suite.editor.couplephotosuit.R;
import drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_view.OverlayView;
import drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_view.PageView;

import geometry.Point;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Handles touch events and displays the mask for one bitmap
 *
 **/
public class PhotoTouchHandler {

  private static final float min_photo_zoom = 40f;
  private OverlayView overlayView;
  private PageView pageView;
  private float scale;
  private int viewSize;
  private Bitmap primaryBitmap;
  private Bitmap secondaryBitmap;
  private Context context;
  /**
   * Unlike in CoupleTouchHandler, this holds the mask centre, not a finger position; it starts at
   * the middle of the screen-sized square.
   */
  private Point firstPoint = new Point();
  /**
   * Raw screen position that drag deltas are measured from; (-1, -1) after a finger lifts means
   * the next move re-bases it.
   */
  private Point downPoint = new Point();
  private Point movePoint = new Point();
  private Animation dragAnimation;
  private Animation hideAnimation;
  private Animation showAnimation;
  private double previousDistance;
  private boolean moved;
  private int animationState;
  private long downTime;

  public PhotoTouchHandler(Activity activity) {
    context = activity.getApplicationContext();
    viewSize = GestureUtils.screenSize(context);
    firstPoint.set(viewSize / 2, viewSize / 2);
    // Matches the controller's starting size, e.g. 202.5 for a 1080-pixel screen.
    scale = 0.1875f * (float) viewSize;
  }

  private void refreshOverlays(int drawMode) {
    overlayView.update(drawMode, firstPoint.x, firstPoint.y, scale, primaryBitmap, secondaryBitmap);
    overlayView.invalidate();
    pageView.update(firstPoint.x, firstPoint.y, scale);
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
    // Set before starting, so the listener callbacks act on this animation's state.
    animationState = newState;
    view.startAnimation(animation);
  }

  private void configureAnimation(Animation animation) {
    animation.setFillAfter(true);
    animation.setFillEnabled(true);
    animation.setAnimationListener(new PhotoAnimationListener(this));
  }

  /**
   * Called when an animation ends: chains the hide animation or redraws and hides the page view
   */
  void onHideEnd() {
    // State 1 chains into dismiss as state 3; states 2 and 3 redraw and hide the page view when
    // they finish.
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

  public void setup(OverlayView overlayView, PageView pageView, Bitmap primaryBitmap, Bitmap secondaryBitmap) {
    this.overlayView = overlayView;
    this.pageView = pageView;
    // Stored swapped, so redraws pass the bitmaps in the order the controller used for its first
    // overlay update.
    this.primaryBitmap = secondaryBitmap;
    this.secondaryBitmap = primaryBitmap;
    loadAnimations();
  }

  public boolean onTouchEvent(MotionEvent event) {

    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downPoint.x = event.getRawX();
        downPoint.y = event.getRawY();
        if (event.getPointerCount() == 1) {
          moved = false;
          downTime = System.currentTimeMillis();
        }
        break;
      case MotionEvent.ACTION_MOVE:
        if (downPoint.x == -1 && downPoint.y == -1) {
          downPoint.x = event.getRawX();
          downPoint.y = event.getRawY();
          break;
        }
        if (event.getPointerCount() == 1) {
          movePoint.x = event.getRawX();
          movePoint.y = event.getRawY();
          // Moves only when both axes changed or 300 ms have passed since the touch began; a
          // purely horizontal move within 300 ms builds up until then and is applied at once.
          if ((Math.abs(movePoint.x - downPoint.x) > 0.00000001 && Math.abs(movePoint.y - downPoint.y) > 0.00000001) || System.currentTimeMillis() - downTime > 300) {
            if (!moved) {
              moved = true;
              startViewAnimation(pageView, dragAnimation, 2);
            }
            // Adds the raw change since the last step, then re-bases so each step adds only its
            // own change.
            firstPoint.x += movePoint.x - downPoint.x;
            firstPoint.y += movePoint.y - downPoint.y;
            downPoint.x = movePoint.x;
            downPoint.y = movePoint.y;
            refreshOverlays(0);
          }
        } else if (event.getPointerCount() == 2) {
          // Scale follows the ratio of successive spacing values, e.g. 200 then 100 halve it, with
          // a floor of 40; moves with three or more fingers change nothing.
          moved = true;
          double newDistance = GestureUtils.spacing(event);
          double scaleCoff = newDistance / previousDistance;
          scale *= scaleCoff;
          scale = Math.max(scale, min_photo_zoom);
          refreshOverlays(0);
          previousDistance = newDistance;
        }
        break;

      case MotionEvent.ACTION_UP:
        if (event.getPointerCount() == 1) {
          // A tap moves the centre to the lift point, in the view's coordinates as the mask is
          // drawn. The drag animation then runs as state 1, which leads on to hide.
          if (!moved) {
            firstPoint.x = event.getX();
            firstPoint.y = event.getY();
            startViewAnimation(pageView, dragAnimation, 1);
          } else {
            // After a drag or pinch, dismiss runs as state 3 and the views redraw with draw mode
            // 1.
            startViewAnimation(pageView, hideAnimation, 3);
            refreshOverlays(1);
          }
        }
        break;
      case MotionEvent.ACTION_POINTER_DOWN:
        // Only the second finger sets the pinch baseline; a third finger landing leaves it
        // unchanged.
        if (event.getPointerCount() == 2) {
          previousDistance = GestureUtils.spacing(event);
        }
        break;
      case MotionEvent.ACTION_POINTER_UP:
        downPoint.x = -1;
        downPoint.y = -1;
        break;
    }

    return true;
  }
}
