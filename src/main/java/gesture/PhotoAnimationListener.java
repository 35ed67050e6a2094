/*
 * Forwards the start of any animation it is attached to to onShowStart and the end to onHideEnd,
 * so PhotoTouchHandler's recorded animation state decides what happens.
 */
package gesture;

import android.view.animation.Animation;

class PhotoAnimationListener implements Animation.AnimationListener {
  final PhotoTouchHandler owner;

  PhotoAnimationListener(PhotoTouchHandler owner) {
    this.owner = owner;
  }

  @Override
  public void onAnimationRepeat(Animation animation) {

  }

  @Override
  public void onAnimationStart(Animation animation) {
    owner.onShowStart();
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    owner.onHideEnd();
  }
}
