package touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Drags the touched view with one finger and pinch-zooms it with two, through its translation and
 * scale.
 */
public class PhotoTouchListener implements View.OnTouchListener {
    private float lastX, lastY, lastSpacing;
    private boolean anchored;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                lastSpacing = spacing(view, event);
                // The finger left after a pinch re-anchors before it drags.
                anchored = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float newSpacing = spacing(view, event);
                    if (lastSpacing > 0) {
                        float scale = view.getScaleX() * newSpacing / lastSpacing;
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                    lastSpacing = newSpacing;
                } else if (anchored) {
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                }
                // fall through: the move's position is the next anchor
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                anchored = event.getPointerCount() == 1;
                break;
            default:
        }
        return true;
    }

    /** The fingers' spacing at screen scale: the event's positions are in the view's scaled frame. */
    private static float spacing(View view, MotionEvent event) {
        return view.getScaleX() * (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
