package gesture;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class BitmapScaler {

  /**
   * @param bitmap to scale
   * @param newWidth new width of bitmap
   * @param newHeight new height of bitmap
   * @return new re-scaled resized bitmap
   */
  public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
    // Targets of zero or less become 1, so both scale factors stay positive.
    newWidth = newWidth <= 0 ? 1 : newWidth;
    newHeight = newHeight <= 0 ? 1 : newHeight;
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    // Each axis is scaled separately. For example, 200x100 to 50x50 gives 0.25 and 0.5, so the
    // aspect ratio can change.
    float scaleWidth = ((float) newWidth) / width;
    float scaleHeight = ((float) newHeight) / height;
    Matrix matrix = new Matrix();
    matrix.postScale(scaleWidth, scaleHeight);
    // Passing true filters the resampled pixels.
    return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
  }
}
