package accessibility;

import android.view.View;

import java.util.Objects;

/**
 * Typed access to view properties of this package, such as the accessibility heading.
 */
class ViewSupport {

    /**
     * One property of a view: the tag key it is known by, its value class and the lowest SDK that
     * stores it on the view itself.
     */
    abstract static class ViewProperty<T> {
        final int tagKey;
        final Class<T> type;
        final int minSdk;

        ViewProperty(int tagKey, Class<T> type, int minSdk) {
            this.tagKey = tagKey;
            this.type = type;
            this.minSdk = minSdk;
        }

        abstract T getHeading(View view);

        abstract void setHeading(View view, T value);

        abstract boolean valuesDiffer(T oldValue, T value);

        boolean areEqual(T a, T b) {
            return Objects.equals(a, b);
        }
    }
}
