/*
 * Holds one static helper that scales a bitmap with filtering and stretches it when the aspect
 * ratios differ.
 */
package util;

import android.graphics.Bitmap;

public final class BitmapUtils {
    // Scales the bitmap to exactly width x height pixels, e.g. the screen's size.
    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
