package accessibility;

import android.view.View;

final class HeadingProperty extends ViewSupport.ViewProperty<Boolean> {

    HeadingProperty(int tagKey, Class<Boolean> type, int minSdk) {
        super(tagKey, type, minSdk);
    }

    @Override
    Boolean getHeading(View view) {
        return view.isAccessibilityHeading();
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
