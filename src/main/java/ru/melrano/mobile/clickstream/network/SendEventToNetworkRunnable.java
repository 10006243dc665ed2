/*
 * Performs one analytics POST and reports its outcome. run() serializes the request body to JSON
 * with the parser and builds an OkHttp request from the url and every stored header. It executes
 * the call synchronously through FirebasePerfOkHttpClient. It then passes the callback a
 * SberbankAnalyticsNetworkResult marked with whether the response was successful.
 */
package ru.melrano.mobile.clickstream.network;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import ru.melrano.mobile.clickstream.network.parser.AnalyticsJacksonParser;
import ru.melrano.mobile.clickstream.utils.Preconditions;

/**
 * Runnable объект для выполнения отправки события по сети.
 */
public class SendEventToNetworkRunnable implements Runnable {
    /**
     * Media type given to RequestBody.create for the serialized body.
     */
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
    public final SberbankAnalyticsRequest request;
    public final DefaultSenderCallback callback;
    public final AnalyticsJacksonParser parser;
    public final OkHttpClient client;

    public SendEventToNetworkRunnable(@NonNull OkHttpClient client,
                               @NonNull SberbankAnalyticsRequest request,
                               @NonNull AnalyticsJacksonParser parser,
                               @NonNull DefaultSenderCallback callback) {
        this.client = Preconditions.checkNotNull(client);
        this.request = Preconditions.checkNotNull(request);
        this.parser = Preconditions.checkNotNull(parser);
        this.callback = Preconditions.checkNotNull(callback);
    }

    @Override
    public void run() {
        // Stays false unless a response arrives, so an IOException is reported as a failed send.
        boolean isSuccess = false;

        SberbankAnalyticsNetworkResult result = new SberbankAnalyticsNetworkResult(request.getBody());

        SberbankAnalyticsRequest analyticsRequest = request;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The whole body is serialized into memory before the HTTP request is built.
        parser.serialize(out, analyticsRequest.getBody());
        RequestBody body = RequestBody.create(out.toByteArray(), JSON_MEDIA_TYPE);
        Request.Builder builder = new Request.Builder()
                .url(analyticsRequest.getUrl())
                .post(body);
        for (Map.Entry<String, String> entry : analyticsRequest.getHeadersMap().entrySet()) {
            // Request.Builder.addHeader appends rather than replaces, so each map entry becomes
            // its own header line.
            builder.addHeader(entry.getKey(), entry.getValue());
        }
        Request httpRequest = builder.build();

        // try-with-resources closes the response. isSuccessful() is true only for status codes 200
        // to 299, so any other code counts as a failure.
        try (Response response = FirebasePerfOkHttpClient.execute(client.newCall(httpRequest))) {
            isSuccess = response.isSuccessful();
        } catch (IOException e) {
            Log.e("AnalyticsAsyncTask", String.valueOf(e.getMessage()), e);
        }

        result.setWasSuccessfulSent(isSuccess);
        // Called once per run, on whatever thread runs this task, after either a response or an
        // IOException.
        callback.onEventSentCallback(result);
    }
}
