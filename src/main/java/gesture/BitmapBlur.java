/*
 * Blurs a bitmap by averaging each channel over a square window in two separable passes. Each pass
 * blurs along rows and writes the result transposed. The second pass therefore blurs the original
 * columns and transposes the pixels back to their original layout.
 */
package gesture;

import android.content.Context;
import android.graphics.Bitmap;

public class BitmapBlur {

    /**
     * Box blur of the given radius in plain Java (rows, then columns); returns a new bitmap of the
     * same size.
     */
    public static Bitmap blur(Context context, Bitmap bitmap, int radius) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        int[] temp = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        blurRows(pixels, temp, width, height, radius);
        blurRows(temp, pixels, height, width, radius);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /** Averages each row of src (width x height) over 2 * radius + 1 pixels into dst, transposed. */
    private static void blurRows(int[] src, int[] dst, int width, int height, int radius) {
        // Uses a sliding window: the first sum covers -radius..radius, with edge pixels repeated.
        // Each step then adds the pixel entering at x+radius+1 and drops the one at x-radius. For
        // example, radius 2 averages 5 pixels.
        int div = 2 * radius + 1;
        for (int y = 0; y < height; y++) {
            int row = y * width;
            int[] sum = new int[4];
            for (int i = -radius; i <= radius; i++) {
                add(sum, src[row + Math.min(Math.max(i, 0), width - 1)], 1);
            }
            for (int x = 0; x < width; x++) {
                // Each channel is divided on its own and repacked as ARGB. Integer division
                // truncates, so five pixels of 255 give 1275 / 5 = 255.
                dst[x * height + y] = sum[0] / div << 24 | sum[1] / div << 16 | sum[2] / div << 8 | sum[3] / div;
                add(sum, src[row + Math.min(x + radius + 1, width - 1)], 1);
                add(sum, src[row + Math.max(x - radius, 0)], -1);
            }
        }
    }

    private static void add(int[] sum, int pixel, int sign) {
        // Alpha uses an unsigned shift so that an opaque pixel's top byte reads as 255, not -1.
        sum[0] += sign * (pixel >>> 24);
        sum[1] += sign * (pixel >> 16 & 255);
        sum[2] += sign * (pixel >> 8 & 255);
        sum[3] += sign * (pixel & 255);
    }
}
