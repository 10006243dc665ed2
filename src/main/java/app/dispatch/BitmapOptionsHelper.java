/*
 * Resets the decoder's reported color space on reusable BitmapFactory options to null.
 */
package app.dispatch;

import android.graphics.BitmapFactory;

public final class BitmapOptionsHelper {

    public static void clearColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }
}
