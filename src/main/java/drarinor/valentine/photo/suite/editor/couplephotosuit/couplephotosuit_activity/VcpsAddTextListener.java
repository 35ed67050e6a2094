/*
 * Turns the text typed into couplephotosuit_ActivityEditVCPS's previewText into a movable sticker.
 * It renders previewText to a bitmap through its drawing cache and trims transparent edges with
 * cropTransparent. It then hides the keyboard, closes the edit dialog and adds a full-size
 * StickerView to rootLayout. The new sticker is recorded in stickerViews and made the active
 * sticker. Empty text only shows a toast.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_view.StickerView;

class VcpsAddTextListener implements View.OnClickListener {
    final couplephotosuit_ActivityEditVCPS activity;

    VcpsAddTextListener(couplephotosuit_ActivityEditVCPS listener) {
        activity = listener;
    }

    @Override
    public void onClick(View view) {
        if (!activity.previewText.getText().toString().isEmpty()) {
            ImageView previewTextImage = new ImageView(activity);
            // The drawing cache has to be built before getDrawingCache is read. Turning it off
            // afterwards releases that cache, so the next text is rendered fresh.
            activity.previewText.buildDrawingCache();
            previewTextImage.setImageBitmap(activity.previewText.getDrawingCache());
            activity.backgroundBitmap = couplephotosuit_ActivityEditVCPS.captureView(previewTextImage);
            activity.backgroundBitmap = activity.cropTransparent(activity.backgroundBitmap);
            activity.previewText.setDrawingCacheEnabled(false);

            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.textInput.getWindowToken(), 0);
            activity.setResult(Activity.RESULT_OK);
            activity.editDialog.dismiss();


            final StickerView stickerView = new StickerView(activity);
            stickerView.setBitmap(activity.backgroundBitmap);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, // Width of the sticker view
                    ViewGroup.LayoutParams.MATCH_PARENT, // Height of the sticker view
                    Gravity.CENTER // Gravity of the sticker view
            );
            activity.rootLayout.addView(stickerView, layoutParams);
            activity.stickerViews.add(stickerView);
            stickerView.setInEdit(true);
            activity.setActiveSticker(stickerView);
            // Removing this sticker goes through VcpsTextOperationListener, which takes it out of
            // rootLayout, the same parent it was added to here.
            stickerView.setOperationListener(new VcpsTextOperationListener(this, stickerView));
        }else {
            Toast.makeText(activity, "Please Add Text...", Toast.LENGTH_SHORT).show();
        }


    }
};
