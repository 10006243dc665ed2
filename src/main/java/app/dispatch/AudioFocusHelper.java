/*
 * Stateless static wrappers that each forward their arguments to one platform or java.time call.
 * They build an audio focus request, set a job's storage requirement, pick the color space for
 * bitmap decoding, clear a text view's font variations and read an instant's epoch seconds.
 */
package app.dispatch;

import android.app.job.JobInfo;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.media.AudioFocusRequest;
import android.widget.TextView;

import java.time.Instant;

public final class AudioFocusHelper {
    public static AudioFocusRequest.Builder newAudioFocusRequestBuilder(int value) {
        return new AudioFocusRequest.Builder(value);
    }

    public static void applyRequiresStorageNotLow(JobInfo.Builder target, boolean value) {
        target.setRequiresStorageNotLow(value);
    }

    public static void setPreferredColorSpace(BitmapFactory.Options target, ColorSpace value) {
        target.inPreferredColorSpace = value;
    }

    public static void clearFontVariation(TextView target) {
        target.setFontVariationSettings(null);
    }

    public static void readEpochSecond(Instant source) {
        source.getEpochSecond();
    }
}
