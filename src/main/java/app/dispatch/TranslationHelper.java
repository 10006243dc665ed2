/*
 * Static wrappers that build a scroll capture target from a view, its content bounds, an offset
 * and a callback. They also set network transfer duration on playback metrics, set language and
 * sample MIME type on track change builders, attach extras to a content info builder and store a
 * translation request value.
 */
package app.dispatch;

import android.graphics.Point;
import android.graphics.Rect;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.View;
import android.view.translation.TranslationRequestValue;
import android.view.translation.ViewTranslationRequest;

public final class TranslationHelper {
    public static ScrollCaptureTarget createScrollCaptureTarget(View target, Rect contentBounds, Point offset, ScrollCaptureCallback callback) {
        return new ScrollCaptureTarget(target, contentBounds, offset, callback);
    }

    public static void applyNetworkTransferDuration(PlaybackMetrics.Builder target, long value) {
        target.setNetworkTransferDurationMillis(value);
    }

    public static void applyLanguage(TrackChangeEvent.Builder target, String value) {
        target.setLanguage(value);
    }

    public static void applyExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    public static void applyTranslationValue(ViewTranslationRequest.Builder target, TranslationRequestValue value) {
        // Writes under the text key that NetworkEventHelper.getTranslatedText reads from
        // responses.
        target.setValue("android:text", value);
    }

    public static void applySampleMimeType(TrackChangeEvent.Builder target, String value) {
        target.setSampleMimeType(value);
    }
}
