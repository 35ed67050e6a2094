/*
 * Shows fontList, gives it a horizontal layout manager and lets the activity's loadFonts fill it,
 * after hiding the keyboard. It shares fontList with VcpsFontPanelListener, so the last of the two
 * buttons pressed decides what the list holds.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

class VcpsFontPanelOpenListener implements View.OnClickListener {
    final couplephotosuit_ActivityEditVCPS activity;

    VcpsFontPanelOpenListener(couplephotosuit_ActivityEditVCPS activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.hideKeyboard();
        activity.fontList.setVisibility(View.VISIBLE);
        activity.fontList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        activity.loadFonts();
    }
};
