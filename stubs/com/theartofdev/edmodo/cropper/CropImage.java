// A small working replacement for the Android Image Cropper library (com.theartofdev.edmodo, not
// served): the system chooser picks a picture, and a small screen hands it back as a cached file.
package com.theartofdev.edmodo.cropper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;

public final class CropImage {
    static final String EXTRA_ERROR = "crop_error";

    private CropImage() {
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /** The picked picture; a camera answers with a small bitmap in its "data" extra, which is cached. */
    public static Uri getPickImageResultUri(Context context, Intent data) {
        if (data.getData() != null) {
            return data.getData();
        }
        try {
            return save(context, (Bitmap) data.getParcelableExtra("data"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The crop screen's answer, or null when it sent none (cancelled). */
    public static CropImageView.CropResult getActivityResult(Intent data) {
        return data == null ? null
                : new CropImageView.CropResult(data.getData(), (Exception) data.getSerializableExtra(EXTRA_ERROR));
    }

    /** Opens the system chooser (gallery, or camera as an extra choice) under request 200. */
    public static void startPickImageActivity(Activity activity) {
        Intent chooser = Intent.createChooser(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), "Select source");
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        activity.startActivityForResult(chooser, 200);
    }

    /** True while the camera permission, which the chooser's camera needs, is not granted. */
    public static boolean isExplicitCameraPermissionRequired(Context context) {
        return context.checkCallingOrSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED;
    }

    /** True when the picture can't be read without READ_EXTERNAL_STORAGE, which is not granted. */
    public static boolean isReadExternalStoragePermissionsRequired(Context context, Uri uri) {
        if (context.checkCallingOrSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in == null;
        } catch (IOException | SecurityException e) {
            return true;
        }
    }

    /** Writes the picture as a PNG file in the cache folder. */
    static Uri save(Context context, Bitmap bitmap) throws IOException {
        File file = File.createTempFile("cropped", ".png", context.getCacheDir());
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    public static final class ActivityBuilder {
        private final Uri uri;

        ActivityBuilder(Uri uri) {
            this.uri = uri;
        }

        /** Opens the crop screen, which answers under request 203. */
        public void start(Activity activity) {
            activity.startActivityForResult(new Intent(activity, CropImageActivity.class).setData(uri), 203);
        }
    }
}
