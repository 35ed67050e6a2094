// A small working replacement for the Android Image Cropper library (com.theartofdev.edmodo, not
// served): shows the picked picture; its one button writes it to the cache folder and answers
// RESULT_OK with that file's Uri (204 and the error when the picture can't be read or written).
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.IOException;
import java.io.InputStream;

public class CropImageActivity extends Activity {
    private Bitmap picture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(this);
        layout.addView(image, new LinearLayout.LayoutParams(-1, 0, 1));
        Button crop = new Button(this);
        crop.setText("Crop");
        crop.setOnClickListener(v -> crop());
        layout.addView(crop, -1, -2);
        setContentView(layout);
        try (InputStream in = getContentResolver().openInputStream(getIntent().getData())) {
            picture = BitmapFactory.decodeStream(in);
            if (picture == null) {
                throw new IOException("Not a picture: " + getIntent().getData());
            }
            image.setImageBitmap(picture);
        } catch (IOException e) {
            fail(e);
        }
    }

    private void crop() {
        try {
            setResult(RESULT_OK, new Intent().setData(CropImage.save(this, picture)));
            finish();
        } catch (IOException e) {
            fail(e);
        }
    }

    private void fail(Exception e) {
        setResult(204, new Intent().putExtra(CropImage.EXTRA_ERROR, e));
        finish();
    }
}
