/*
 * Font list callback that forwards the chosen font name to applyTextStyle as its second argument,
 * with empty strings for the other two.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import android.view.View;

import app.ralvalia.FontAdapter;

class VcpsFontCallbackListener implements FontAdapter.FontClickListener {
    final couplephotosuit_ActivityEditVCPS activity;

    VcpsFontCallbackListener(couplephotosuit_ActivityEditVCPS activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, String fontName) {
        activity.applyTextStyle("", fontName, "");
    }
};
