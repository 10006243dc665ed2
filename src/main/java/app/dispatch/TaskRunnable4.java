/*
 * Holds a target and one argument so run() can perform one of twelve deferred calls selected by
 * kind. Most kinds only cast the two fields and forward them. Kind 5 applies a thread priority and
 * an optional StrictMode policy before running a wrapped Runnable, and kind 6 forces a
 * highest-priority upload and then releases a latch. Kind 9 stores the Choreographer into the
 * target, kind 10 keeps non-null metric readings, and the default kind refreshes a stored data
 * entry only when its timetable says the entry is due.
 */
package app.dispatch;

import android.database.SQLException;
import android.os.StrictMode;
import android.util.Log;
import android.view.Choreographer;

import callbacks.AdCallback;
import callbacks.AdCallbackResult;

import com.android.installreferrer.api.ReferrerDetails;
import com.google.android.datatransport.Priority;
import com.google.android.gms.internal.measurement.X_2;
import com.google.firebase.perf.util.Timer;
import com.vk.push.core.remote.config.omicron.Data;
import com.vk.push.core.remote.config.omicron.DataId;
import com.vk.push.core.remote.config.omicron.OmicronConfig;
import com.vk.push.core.remote.config.omicron.retriever.DataQuery;
import com.vk.push.core.remote.config.omicron.retriever.DataRetriever;
import com.vk.push.core.remote.config.omicron.retriever.RetrievalStatus;
import com.vk.push.core.remote.config.omicron.timetable.UpdateTimetable;
import com.yandex.mobile.ads.impl.ac3;
import com.yandex.mobile.ads.impl.e9_2;
import com.yandex.mobile.ads.impl.i71;
import com.yandex.mobile.ads.impl.jc3;
import com.yandex.mobile.ads.impl.qm1;
import com.yandex.mobile.ads.impl.vf;
import com.yandex.mobile.ads.impl.ye_2;

import delivery.DeliveryContext;
import delivery.DeliveryRuntime;
import delivery.TransportImplementation;

import io.sentry.SentryLevel;

import logging.LogTags;

import metrics.TraceCollector;

import report.TransportPayload;

import sender.ForcedTransportSender;

import threads.ThreadConfig;

import transport.TransportProvider;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class TaskRunnable4 implements Runnable {
    // Selects which deferred call run() performs.
    public final int kind;
    /**
     * Its runtime type must match what the chosen kind casts it to, and a mismatch shows up as
     * ClassCastException inside run().
     */
    public final Object target;
    public final Object argument;

    public TaskRunnable4(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ac3) this.target).a((jc3) this.argument);
                return;
            case 1:
                i71.b((i71) this.target, (e9_2) this.argument);
                return;
            case 2:
                qm1.a((qm1) this.target, (Map) this.argument);
                return;
            case 3:
                ye_2.a((ye_2) this.target, (vf) this.argument);
                return;
            case 4:
                ((AdCallback) this.target).onResult((AdCallbackResult) this.argument);
                return;
            case 5:
                ThreadConfig threadConfig = (ThreadConfig) this.target;
                Runnable runnable = (Runnable) this.argument;
                // Priority and policy apply to whichever thread calls run() and stay in force for
                // later work on that thread.
                android.os.Process.setThreadPriority(threadConfig.threadPriority);
                // A null policy leaves the thread's current StrictMode policy unchanged.
                if (threadConfig.threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadConfig.threadPolicy);
                }
                runnable.run();
                return;
            case 6:
                ForcedTransportSender forcedTransportSender = (ForcedTransportSender) this.target;
                CountDownLatch countDownLatch = (CountDownLatch) this.argument;
                // Throws NullPointerException here if the target is null.
                forcedTransportSender.getClass();
                try {
                    Priority priority = Priority.HIGHEST;
                    TransportProvider<TransportPayload> transportProvider = forcedTransportSender.transport;
                    // Only a TransportImplementation exposes a delivery context; any other
                    // provider is logged at warning level (5), and no upload happens.
                    if (transportProvider instanceof TransportImplementation) {
                        DeliveryContext deliveryContext = ((TransportImplementation) transportProvider).deliveryContext.withPriority(priority);
                        // Uploads a copy of the context raised to HIGHEST priority through the
                        // shared runtime's uploader.
                        DeliveryRuntime.getInstance().uploader.upload(deliveryContext, 1);
                    } else {
                        String tag = LogTags.tagFor("ForcedSender");
                        if (Log.isLoggable(tag, 5)) {
                            X_2.f0(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transportProvider));
                        }
                    }
                } catch (SQLException unused) {
                }
                // Reached after both the normal path and the SQLException path, so a thread
                // waiting on the latch is released after one attempt.
                countDownLatch.countDown();
                return;
            case 7:
                com.my.tracker.obfuscated.e0_2.K((com.my.tracker.obfuscated.e0_2) this.target, (Boolean) this.argument);
                return;
            case 8:
                com.my.tracker.obfuscated.p0_2.a((com.my.tracker.obfuscated.p0_2) this.target, (ReferrerDetails) this.argument);
                return;
            case 9:
                io.sentry.android.core.internal.util.o_2 frameTracker = (io.sentry.android.core.internal.util.o_2) this.target;
                io.sentry.android.core.f_2 sentryLogger = (io.sentry.android.core.f_2) this.argument;
                frameTracker.getClass();
                try {
                    // Choreographer.getInstance() throws on a thread without a Looper; the catch
                    // logs an error and leaves k unset.
                    frameTracker.k = Choreographer.getInstance();
                    return;
                } catch (Throwable th) {
                    sentryLogger.d(SentryLevel.ERROR, "Error retrieving Choreographer instance. Slow and frozen frames will not be reported.", th);
                    return;
                }
            case 10:
                TraceCollector traceCollector = (TraceCollector) this.target;
                com.google.firebase.perf.v1.b_2 reading = traceCollector.readMetric((Timer) this.argument);
                // A null reading is dropped, so only successful reads are added to readings.
                if (reading != null) {
                    traceCollector.readings.add(reading);
                }
                return;
            default:
                com.vk.push.core.remote.config.omicron.a_2.d_2 retrievalTask = (com.vk.push.core.remote.config.omicron.a_2.d_2) this.target;
                DataQuery dataQuery = (DataQuery) this.argument;
                com.vk.push.core.remote.config.omicron.a_2 omicronRetriever = retrievalTask.this$0$;
                UpdateTimetable updateTimetable = omicronRetriever.c;
                OmicronConfig omicronConfig = retrievalTask.c;
                // The update interval is read from the config's g field in the shared TimeUnit;
                // when the timetable says the entry is not due, nothing is fetched and the date is
                // not touched.
                long j = omicronConfig.g;
                TimeUnit timeUnit = com.vk.push.core.remote.config.omicron.a_2.g;
                DataId dataId = retrievalTask.d;
                if (updateTimetable.shouldUpdate(dataId, j, timeUnit)) {
                    DataRetriever dataRetriever = omicronRetriever.b;
                    RetrievalStatus retrieve = dataRetriever.retrieve(dataId, dataQuery);
                    // SUCCESS stores the data in the cache, publishes it through the target's
                    // reference and notifies the cache listener. NOT_MODIFIED keeps the cached
                    // data. Any other status returns without recording an update date.
                    switch (retrieve) {
                        case SUCCESS:
                            Data data = dataRetriever.getData();
                            omicronRetriever.a.putData(dataId, data);
                            Data data2 = dataRetriever.getData();
                            retrievalTask.a.set(data2);
                            omicronConfig.f.onCacheUpdated(dataId);
                            break;
                        case NOT_MODIFIED:
                            break;
                        default:
                            return;
                    }
                    // Reached only after SUCCESS or NOT_MODIFIED, and records the current date for
                    // this data ID.
                    updateTimetable.setUpdateDate(dataId, omicronRetriever.d.getCurrentDate());
                    return;
                }
                return;
        }
    }
}
