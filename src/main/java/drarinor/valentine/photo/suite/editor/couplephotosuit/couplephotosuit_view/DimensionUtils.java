package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_view;

import android.content.Context;

public class DimensionUtils {
    /** Converts density-independent pixels to whole screen pixels. */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
