/*
 * An image view measured with its width spec passed for both dimensions, so its height follows the
 * same constraint as its width.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {
    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing widthMeasureSpec twice means an exact width also fixes the height, giving a
        // square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
