/*
 * Color pick callback that passes the chosen color as applyTextStyle's first argument, with empty
 * strings for the rest, reaching the activity through its owning panel listener.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import android.view.View;

import app.ralvalia.ColorAdapter;

class VcpsFontSelectedListener implements ColorAdapter.ColorClickListener {
    final VcpsFontPanelListener owner;

    VcpsFontSelectedListener(VcpsFontPanelListener panelListener) {
        owner = panelListener;
    }

    @Override
    public void onItemClick(View view, String color) {
        owner.activity.applyTextStyle(color, "", "");
    }
};
