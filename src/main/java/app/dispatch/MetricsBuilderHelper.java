/*
 * Static wrappers for newer platform builders: playback metrics, view translation requests and
 * track change events, plus marking a job as expedited.
 */
package app.dispatch;

import android.app.job.JobInfo;
import android.media.metrics.LogSessionId;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;
import android.view.autofill.AutofillId;
import android.view.translation.ViewTranslationRequest;

public final class MetricsBuilderHelper {

    public static PlaybackMetrics.Builder newPlaybackMetricsBuilder() {
        return new PlaybackMetrics.Builder();
    }

    public static ViewTranslationRequest.Builder createTranslationRequestBuilder(AutofillId autofillId, long virtualChildId) {
        // virtualChildId identifies a virtual child under the given autofill ID.
        return new ViewTranslationRequest.Builder(autofillId, virtualChildId);
    }

    public static void warmUpLogSession() {
        LogSessionId sessionId = LogSessionId.LOG_SESSION_ID_NONE;
    }

    public static void setExpedited(JobInfo.Builder builder) {
        // Building a JobInfo that combines expedited with options it does not allow, such as a
        // periodic schedule, throws.
        builder.setExpedited(true);
    }

    public static void setMediaDurationMillis(PlaybackMetrics.Builder builder, long durationMs) {
        // The duration is given in milliseconds.
        builder.setMediaDurationMillis(durationMs);
    }

    public static void setChannelCount(TrackChangeEvent.Builder builder, int channelCount) {
        builder.setChannelCount(channelCount);
    }
}
