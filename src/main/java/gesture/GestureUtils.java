package gesture;

import android.content.Context;
import android.view.MotionEvent;

public class GestureUtils {

    /** The screen width in pixels, the side of the square photo. */
    public static int screenSize(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Distance between the first two pointers. */
    public static double spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return Math.sqrt(x * x + y * y);
    }
}
