/*
 * Static wrappers that build an RGB color space from primaries, white point and transfer
 * parameters, copy an audio focus request into a new builder, set a view's focusable mode and
 * register a broadcast receiver.
 */
package app.dispatch;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.ColorSpace;
import android.media.AudioFocusRequest;
import android.view.View;

import com.yandex.mobile.ads.impl.t62;

public final class ColorSpaceHelper {
    public static ColorSpace.Rgb createRgbColorSpace(String name, float[] primaries, float[] whitePoint, ColorSpace.Rgb.TransferParameters transferParameters) {
        return new ColorSpace.Rgb(name, primaries, whitePoint, transferParameters);
    }

    public static AudioFocusRequest.Builder newAudioFocusRequestBuilderFrom(AudioFocusRequest request) {
        return new AudioFocusRequest.Builder(request);
    }

    public static void applyFocusable(int value, View target) {
        target.setFocusable(value);
    }

    public static void registerReceiverExported(Context context, t62 receiver, IntentFilter filter) {
        // The flag 2 is the value the platform defines as RECEIVER_EXPORTED, so broadcasts from
        // other apps can reach the receiver.
        context.registerReceiver(receiver, filter, 2);
    }
}
