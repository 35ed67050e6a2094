package shared;

import android.graphics.Bitmap;

/**
 * Holds a shared bitmap and flag.
 */
public class SharedImages {

    /**
     * Static, so it is shared by the whole process. flag is boxed and starts as null.
     */
    public static Bitmap bitmap;
    public static Boolean flag;
}
