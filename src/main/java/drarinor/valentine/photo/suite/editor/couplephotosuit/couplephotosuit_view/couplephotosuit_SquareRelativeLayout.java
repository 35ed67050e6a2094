/*
 * Passes the width spec to RelativeLayout as both specs, so the height follows the same constraint
 * as the width. For example, an exact 1080 px width yields a height of 1080.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout as tall as it is wide.
 */
public class couplephotosuit_SquareRelativeLayout extends RelativeLayout {
    public couplephotosuit_SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
