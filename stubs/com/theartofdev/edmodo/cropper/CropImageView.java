// A small working replacement for the Android Image Cropper library (com.theartofdev.edmodo, not
// served): only the crop result it hands back.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

public final class CropImageView {
    private CropImageView() {
    }

    public static class CropResult {
        private final Uri uri;
        private final Exception error;

        CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        /** The cropped picture's file. */
        public Uri getUri() {
            return uri;
        }

        /** Why cropping failed (result code 204). */
        public Exception getError() {
            return error;
        }
    }
}
