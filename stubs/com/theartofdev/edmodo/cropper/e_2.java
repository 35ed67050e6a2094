// A small working replacement for the Android Image Cropper library (com.theartofdev.edmodo, not
// served): starting the pick.
package com.theartofdev.edmodo.cropper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;

public final class e_2 {
    private e_2() {
    }

    /** Opens the system chooser (gallery, or camera as an extra choice) under request 200. */
    public static void a(Activity activity) {
        Intent chooser = Intent.createChooser(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), "Select source");
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        activity.startActivityForResult(chooser, 200);
    }

    /** True while the camera permission, which the chooser's camera needs, is not granted. */
    public static boolean c(Context context) {
        return context.checkCallingOrSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED;
    }
}
