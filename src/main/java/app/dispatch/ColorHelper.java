/*
 * Static wrappers for reading a color-space range, creating a bitmap with an explicit color space,
 * registering a receiver with caller-chosen flags and setting a configuration's color mode.
 */
package app.dispatch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;

public final class ColorHelper {

    public static float maxValue(ColorSpace colorSpace) {
        // Reads component 0 only, so for a multi-component space this is the first component's
        // maximum.
        float max = colorSpace.getMaxValue(0);
        return max;
    }

    public static Bitmap createBitmapWithSpace(int width, int height, Bitmap.Config config,
                                               boolean hasAlpha, ColorSpace colorSpace) {
        // hasAlpha false marks the new bitmap as opaque.
        return Bitmap.createBitmap(null, width, height, config, hasAlpha, colorSpace);
    }

    public static void registerReceiverWithFlags(Context context, BroadcastReceiver receiver,
                                                 IntentFilter filter, int flags) {
        // Unlike the fixed-flag wrappers, this one lets the caller choose the export flags.
        context.registerReceiver(receiver, filter, flags);
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        // Writes the field directly; the change matters only where this Configuration is later
        // applied.
        configuration.colorMode = colorMode;
    }
}
