/*
 * Static helpers that each install one fixed 4x5 colour matrix as an ImageView's colour filter and
 * return the same view, so calls can be chained. Android computes each output channel as a*R + b*G
 * + c*B + d*A + e and clamps it to 0-255. Setting a new filter replaces the earlier one, so
 * repeated calls do not stack.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_view;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

public class ImageFilters {

    // Color matrix filters applied to image views


    private static ColorMatrix buildTintMatrix() {
        // Colour is removed first, then postConcat applies the scale after it, keeping red and
        // green and cutting blue to 80%: white (255,255,255) becomes (255,255,204).
        ColorMatrix tintMatrix = new ColorMatrix();
        tintMatrix.setSaturation(0);
        ColorMatrix tintScaleMatrix = new ColorMatrix();
        tintScaleMatrix.setScale(1, 1, 0.8f, 1);
        tintMatrix.postConcat(tintScaleMatrix);
        return tintMatrix;
    }

    public static ImageView applyGrayscale(ImageView imageView) {
        // Every colour row is the same weighted sum, so R, G and B come out equal (grey); the
        // weights add to 1.0, so white stays 255.
        imageView.setColorFilter(new ColorMatrixColorFilter(new float[]{
                0.213f, 0.715f, 0.072f, 0, 0,
                0.213f, 0.715f, 0.072f, 0, 0,
                0.213f, 0.715f, 0.072f, 0, 0,
                0, 0, 0, 1, 0}));
        return imageView;
    }

    public static ImageView applyCoolFilter(ImageView imageView) {
        // Subtracts 60 from red and green and 90 from blue. The alpha row adds 255 to a
        // non-negative sum, so alpha always clamps to 255 and the result is opaque.
        imageView.setColorFilter(new ColorMatrixColorFilter(new float[]{
                1.0f, 0, 0, 0, -60,
                0, 1.0f, 0, 0, -60,
                0, 0, 1.0f, 0, -90,
                0.213f, 0.715f, 0.072f, 0, 255
        }));
        return imageView;
    }

    public static ImageView applyWarmFilter(ImageView imageView) {
        // Only blue changes, rising by 90: (100,100,100) becomes (100,100,190).
        imageView.setColorFilter(new ColorMatrixColorFilter(new float[]{
                1.0f, 0, 0, 0, 0,
                0, 1.0f, 0, 0, 0,
                0, 0, 1.0f, 0, 90,
                0.213f, 0.715f, 0.072f, 0, 255
        }));
        return imageView;
    }

    public static ImageView applyRedBoost(ImageView imageView) {
        // Per-channel scaling with no offsets: (100,100,100,128) becomes about (71,134,136,255),
        // since 128 * 1.9921875 is exactly 255.
        imageView.setColorFilter(new ColorMatrixColorFilter(new float[]{
                0.7109375F, 0, 0, 0, 0,
                0, 1.34375F, 0, 0, 0,
                0, 0, 1.35625F, 0, 0,
                0, 0, 0, 1.9921875F, 0
        }));
        return imageView;
    }

    public static ImageView applyTintMatrix(ImageView imageView) {
        imageView.setColorFilter(new ColorMatrixColorFilter(buildTintMatrix()));
        return imageView;
    }

    public static ImageView applyWarmGlow(ImageView imageView) {
        imageView.setColorFilter(new ColorMatrixColorFilter(new float[]{
                1.0703125f, 0, 0, 0, 0,
                0, 1.25f, 0, 0, 0,
                0, 0, 1.140625f, 0, 0,
                0, 0, 0, 1.4140625f, 0
        }));
        return imageView;
    }

    public static ImageView applyFadeFilter(ImageView imageView) {
        // Scales red up and blue down hard; alpha is multiplied by about 0.73, so an opaque pixel
        // ends near 185.
        imageView.setColorFilter(new ColorMatrixColorFilter(new float[]{
                1.1953125F, 0, 0, 0, 0,
                0, 0.671875F, 0, 0, 0,
                0, 0, 0.3984375f, 0, 0,
                0, 0, 0, 0.7265625F, 0
        }));
        return imageView;
    }

    public static ImageView applyFadeCool(ImageView imageView) {
        // Same colour scales as applyFadeFilter; only the alpha factor differs, raising alpha
        // instead of lowering it.
        imageView.setColorFilter(new ColorMatrixColorFilter(new float[]{
                1.1953125F, 0, 0, 0, 0,
                0, 0.671875F, 0, 0, 0,
                0, 0, 0.3984375f, 0, 0,
                0, 0, 0, 1.8671875F, 0
        }));
        return imageView;
    }

    public static ImageView applyBrightFilter(ImageView imageView) {
        // Stretches contrast around 127.5, the value that maps to itself (3.2 * 127.5 - 280.5 =
        // 127.5); 128 becomes 129.1 and 100 becomes 39.5.
        float[] mat3 = new float[]{
                3.2F, 0F, 0F, 0F, -280.5F,
                0F, 3.2F, 0F, 0F, -280.5F,
                0F, 0F, 3.2F, 0F, -280.5F,
                0F, 0F, 0F, 1F, 0F
        };
        ColorMatrixColorFilter leftFilter = new ColorMatrixColorFilter(mat3);
        imageView.setColorFilter(leftFilter);
        return imageView;
    }


    public static ImageView applyLightFilter(ImageView imageView) {
        // Milder stretch around the same 127.5 pivot: 200 becomes 236.25.
        float[] mat3 = new float[]{
                1.5F, 0F, 0F, 0F, -63.75F,
                0F, 1.5F, 0F, 0F, -63.75F,
                0F, 0F, 1.5F, 0F, -63.75F,
                0F, 0F, 0F, 1F, 0F
        };
        ColorMatrixColorFilter leftFilter = new ColorMatrixColorFilter(mat3);
        imageView.setColorFilter(leftFilter);
        return imageView;
    }

    public static ImageView applyBrightenFilter(ImageView imageView) {
        float brightnessFactor = 2.f;
        // Doubles each colour and halves alpha: (100,150,200,255) becomes (200,255,255,127.5)
        // after clamping.
        ColorMatrixColorFilter leftFilter = new ColorMatrixColorFilter(new float[]{
                brightnessFactor, 0, 0, 0, 0,
                0, brightnessFactor, 0, 0, 0,
                0, 0, brightnessFactor, 0, 0,
                0, 0, 0, 0.5f, 0
        });
        imageView.setColorFilter(leftFilter);
        return imageView;
    }

    public static ImageView applyHighContrast(ImageView imageView) {
        // Each colour becomes 2x - 25.5, so 64 becomes 102.5 and 128 becomes 230.5.
        float contrast = 2.f;
        float offset = -0.1f;

        // The offset is on the 0-1 scale, so it is added to each colour as offset * 255.
        ColorMatrixColorFilter leftFilter = new ColorMatrixColorFilter(new float[]{
                contrast, 0, 0, 0, offset * 255,
                0, contrast, 0, 0, offset * 255,
                0, 0, contrast, 0, offset * 255,
                0, 0, 0, 1, 0
        });
        imageView.setColorFilter(leftFilter);
        return imageView;
    }

    public static ImageView applyCoolFade(ImageView imageView) {
        // Same colour offsets as applyCoolFilter, but alpha passes through unchanged.
        imageView.setColorFilter(new ColorMatrixColorFilter(new float[]{
                1.0f, 0, 0, 0, -60,
                0, 1.0f, 0, 0, -60,
                0, 0, 1.0f, 0, -90,
                0, 0, 0, 1.0f, 0
        }));
        return imageView;
    }

    public static ImageView applyIdentityFilter(ImageView imageView) {
        // Leaves every pixel unchanged, yet still replaces whatever filter was set before.
        imageView.setColorFilter(new ColorMatrixColorFilter(new float[]{
                1.0f, 0, 0, 0, 0,
                0, 1.0f, 0, 0, 0,
                0, 0, 1.0f, 0, 0,
                0, 0, 0, 1.0f, 0
        }));
        return imageView;
    }
}
