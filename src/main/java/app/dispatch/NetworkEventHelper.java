/*
 * Static wrappers over media metrics and view translation calls: creating a network event builder,
 * reading a view's translated text, and setting the track state and width on a track change
 * builder.
 */
package app.dispatch;

import android.media.metrics.NetworkEvent;
import android.media.metrics.TrackChangeEvent;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationResponse;

public final class NetworkEventHelper {
    public static NetworkEvent.Builder newNetworkEventBuilder() {
        return new NetworkEvent.Builder();
    }

    public static TranslationResponseValue getTranslatedText(ViewTranslationResponse response) {
        // Reads the value under the text key, the same key that
        // TranslationHelper.applyTranslationValue writes into requests.
        return response.getValue("android:text");
    }

    public static void applyTrackState(TrackChangeEvent.Builder target) {
        target.setTrackState(0);
    }

    public static void applyWidth(TrackChangeEvent.Builder target, int value) {
        target.setWidth(value);
    }
}
