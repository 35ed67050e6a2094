/*
 * Asks the input method manager to show the soft keyboard for textInput. SHOW_IMPLICIT marks this
 * as an implicit request, so the system may decline it or hide the keyboard again more readily.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class VcpsShowKeyboardListener implements View.OnClickListener {
    final couplephotosuit_ActivityEditVCPS activity;

    VcpsShowKeyboardListener(couplephotosuit_ActivityEditVCPS listener) {
        activity = listener;
    }

    @Override
    public void onClick(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(activity.textInput, InputMethodManager.SHOW_IMPLICIT);
    }
};
