/*
 * Click handler for the camera button of couplephotosuit_FirstActivity: it sets SharedImages.flag
 * to true, then either asks for camera permission or opens the cropper library's image picker.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import android.Manifest;
import android.view.View;

import com.theartofdev.edmodo.cropper.CropImage;

import shared.SharedImages;

class FirstActivityCameraListener implements View.OnClickListener {
    final couplephotosuit_FirstActivity activity;

    FirstActivityCameraListener(couplephotosuit_FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SharedImages.flag = true;
        if(CropImage.isExplicitCameraPermissionRequired(activity)){
            // The request code 2011 comes back in the activity's onRequestPermissionsResult, so
            // any handler there must compare against the same number.
            activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, 2011);
        } else {
            CropImage.startPickImageActivity(activity);
        }
    }
};
