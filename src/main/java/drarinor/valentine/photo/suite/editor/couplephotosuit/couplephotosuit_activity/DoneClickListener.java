package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import shared.SharedImages;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

/**
 * Hands the cut picture (or, with no cut, the picture as shown) to the erase screen through
 * SharedImages.bitmap and opens it for request 11.
 */
class DoneClickListener implements View.OnClickListener {
    final couplephotosuit_ActivityFreeCropVCPS activity;

    DoneClickListener(couplephotosuit_ActivityFreeCropVCPS activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Bitmap source = this.activity.sourceBitmap;
        // A cleared result image keeps a drawable with no bitmap.
        BitmapDrawable drawable = (BitmapDrawable) this.activity.resultImage.getDrawable();
        Bitmap cut = drawable == null ? null : drawable.getBitmap();
        // The cut is screen-sized with the picture at its origin, so only the picture's area is kept.
        SharedImages.bitmap = cut == null ? source : Bitmap.createBitmap(cut, 0, 0,
                Math.min(source.getWidth(), cut.getWidth()), Math.min(source.getHeight(), cut.getHeight()));
        this.activity.startActivityForResult(new Intent(this.activity, couplephotosuit_ActivityEraseVCPS.class), 11);
    }
}
