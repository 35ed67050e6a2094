/*
 * Click handler for the gallery button of couplephotosuit_FirstActivity; it matches the camera
 * button's listener except that it sets SharedImages.flag to false.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import android.Manifest;
import android.view.View;

import com.theartofdev.edmodo.cropper.CropImage;

import shared.SharedImages;

class FirstActivityGalleryListener implements View.OnClickListener {
    final couplephotosuit_FirstActivity activity;

    FirstActivityGalleryListener(couplephotosuit_FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SharedImages.flag = false;

        // The same camera-permission check and 2011 request code as the camera button apply, so
        // both buttons reach the same picker once permission is settled.
        if(CropImage.isExplicitCameraPermissionRequired(activity)){
            activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, 2011);
        } else {
            CropImage.startPickImageActivity(activity);
        }
    }
};
