/*
 * Sends analytics requests through OkHttp on a single background thread and reports each outcome
 * to one registered listener. sendToNetwork() wraps the request in a SendEventToNetworkRunnable,
 * which runs the call and then invokes ForwardingSenderCallback. That callback forwards the result
 * to whichever listener onEventSent() set most recently.
 */
package ru.melrano.mobile.clickstream.network;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import sender.SenderThreadFactory;

import okhttp3.OkHttpClient;

import ru.melrano.mobile.clickstream.network.parser.AnalyticsJacksonParser;
import ru.melrano.mobile.clickstream.utils.Preconditions;

public class OkHttpAnalyticsEventSender implements AnalyticsEventSender {
    public final ExecutorService executor;
    public final AnalyticsJacksonParser parser;
    public final OkHttpClient client;
    public OnEventSentListener listener;
    public DefaultSenderCallback callback;

    public OkHttpAnalyticsEventSender(@NonNull final OkHttpClient client,
                               @NonNull final AnalyticsJacksonParser parser) {
        this.callback = new ForwardingSenderCallback();
        this.client = Preconditions.checkNotNull(client);
        this.parser = Preconditions.checkNotNull(parser);
        // A single-thread executor runs queued requests one at a time, in the order they were
        // submitted.
        executor = Executors.newSingleThreadExecutor(SenderThreadFactory.INSTANCE);
    }

    @Override
    public void onEventSent(@NonNull OnEventSentListener listener) {
        // Replaces any earlier listener, so only the latest one receives results.
        this.listener = Preconditions.checkNotNull(listener);
    }

    @Override
    public void sendToNetwork(@NonNull final SberbankAnalyticsRequest request) {
        executor.execute(new SendEventToNetworkRunnable(client, request, parser, callback));
    }

    public class ForwardingSenderCallback implements DefaultSenderCallback {
        @Override
        public void onEventSentCallback(@NonNull SberbankAnalyticsNetworkResult result) {
            // A result that arrives before any listener is registered is dropped. This runs on the
            // executor's thread, not the thread that called sendToNetwork.
            if (listener != null) listener.eventSent(result);
        }
    }
}
