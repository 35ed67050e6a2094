package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the typed text in previewText as it changes; clearing the input clears the preview.
 */
class PreviewTextWatcher implements TextWatcher {
    final couplephotosuit_ActivityEditVCPS activity;

    PreviewTextWatcher(couplephotosuit_ActivityEditVCPS activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.previewText.setText(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
