package accessibility;

import android.view.View;

final class HeadingProperty extends ViewSupport.ViewProperty<Boolean> {

    HeadingProperty(int i, Class class1, int j) {
        super(i, class1, j);
    }

    @Override
    Boolean getHeading(View view) {
        return Boolean.valueOf(view.isAccessibilityHeading());
    }

    @Override
    void setHeading(View view, Boolean value) {
        // Unboxing a null value throws NullPointerException, so callers must pass a non-null
        // Boolean.
        view.setAccessibilityHeading(value.booleanValue());
    }

    // An update is needed only when the old and new values differ
    @Override
    boolean valuesDiffer(Boolean oldValue, Boolean value) {
        return !areEqual(oldValue, value);
    }

}
