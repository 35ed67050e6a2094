/*
 * On click, hides the keyboard and fills fontList with a horizontal ColorAdapter over the
 * activity's colorPalette. Picks from it reach applyTextStyle through VcpsFontSelectedListener.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ralvalia.ColorAdapter;

class VcpsFontPanelListener implements View.OnClickListener {
    final couplephotosuit_ActivityEditVCPS activity;

    VcpsFontPanelListener(couplephotosuit_ActivityEditVCPS listener) {
        activity = listener;
    }

    @Override
    public void onClick(View view) {
        activity.hideKeyboard();
        // A fresh layout manager and adapter are set on every click, replacing whatever the
        // font-loading button last put into the same list.
        activity.fontList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        ColorAdapter colorAdapter = new ColorAdapter(activity.colorPalette, activity);
        activity.fontList.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener(new VcpsFontSelectedListener(this));
    }
};
