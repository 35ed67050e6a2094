/*
 * Lays out one child per adapter item in a row, each measured at its own width and at most the
 * view's height, and scrolls the row with the view's scroll offset. The adapter observer only
 * flags dataChanged and requests a layout. onLayout then rebuilds every child from the adapter,
 * lays the children out left to right and records contentWidth, which scrollToX uses to clamp. A
 * GestureDetector turns drags into scrolls and taps into performItemClick with the tapped child's
 * index.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A row of all the adapter's views side by side, scrolled sideways by dragging; a tap reports an
 * item click. The views are rebuilt whenever the adapter's data changes.
 */
public class couplephotosuit_HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    private boolean dataChanged;
    private int contentWidth;
    /**
     * Index of the last tapped or set item, INVALID_POSITION until then.
     */
    private int selectedPosition = INVALID_POSITION;
    private final GestureDetector detector;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataChanged = true;
            requestLayout();
        }
    };

    public couplephotosuit_HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event is what lets the detector go on to report scrolls and
                // taps.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the finger's movement since the last event and is positive when the
                // finger moves left, so adding it moves the content with the finger.
                scrollToX(getScrollX() + (int) distanceX);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Adds the scroll offset to turn screen x into content x, where child bounds live.
                // For example, a tap at 50 with scroll 300 hits the child spanning 300..400.
                int x = (int) e.getX() + getScrollX();
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (x >= child.getLeft() && x < child.getRight()) {
                        // The child index equals the adapter position because onLayout adds one
                        // child per item, in order.
                        selectedPosition = i;
                        return performItemClick(child, i, adapter.getItemId(i));
                    }
                }
                return false;
            }
        });
        // Without double-tap detection a quick tap on another item is a tap of its own.
        detector.setOnDoubleTapListener(null);
    }

    private void scrollToX(int x) {
        // Clamps to 0..contentWidth - width. When the content is narrower than the view, the upper
        // bound is negative and max keeps the scroll at 0.
        scrollTo(Math.max(0, Math.min(x, contentWidth - getWidth())), 0);
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        // The adapter must not be null here. Setting the flag makes the next layout build the
        // children.
        adapter.registerDataSetObserver(observer);
        dataChanged = true;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return getChildAt(selectedPosition);
    }

    /** Scrolls the item at position to the left edge. */
    @Override
    public void setSelection(int position) {
        selectedPosition = position;
        View child = getChildAt(position);
        if (child != null) {
            scrollToX(child.getLeft());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        if (dataChanged) {
            dataChanged = false;
            // Children are built with no convertView, so every rebuild inflates new views.
            removeAllViewsInLayout();
            for (int i = 0; i < adapter.getCount(); i++) {
                View child = adapter.getView(i, null, this);
                LayoutParams params = child.getLayoutParams();
                addViewInLayout(child, -1, params == null ? generateDefaultLayoutParams() : params, true);
            }
        }
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // An unspecified width lets each child take its own width, while its height is capped
            // at the view's height.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.AT_MOST));
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        contentWidth = x;
        // Re-clamps the current scroll because contentWidth or the view's width may have shrunk.
        scrollToX(getScrollX());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the detector does not consume the event, the base handling gets it.
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
