/*
 * Builds one e_2 config object from the given app, storage, fetch handler, dispatcher type,
 * context, namespace, settings and executor. It keeps the storage and executor alongside that
 * object, and e_2 receives this holder's listeners set at construction.
 */
package app.remoteconfig;

import android.content.Context;

import core.App;

import storage.Storage;

import java.util.LinkedHashSet;
import java.util.concurrent.ScheduledExecutorService;

public final class RemoteConfigHolder {
    public final com.google.firebase.remoteconfig.internal.e_2 config;
    public final Storage storage;
    /**
     * Field initializers run before the constructor body, so this set already exists when it is
     * handed to e_2; it keeps insertion order and ignores duplicates.
     */
    public final LinkedHashSet listeners = new LinkedHashSet();
    public final ScheduledExecutorService executor;

    public RemoteConfigHolder(
        App app2,
        Storage storage,
        com.google.firebase.remoteconfig.internal.c_2 fetchHandler,
        DispatcherType dispatcherType,
        Context context,
        String namespace,
        com.google.firebase.remoteconfig.internal.d_2 settings,
        ScheduledExecutorService executorService
    ) {
        this.config = new com.google.firebase.remoteconfig.internal.e_2(app2, storage, fetchHandler, dispatcherType, context, namespace, listeners, settings, executorService);
        this.storage = storage;
        this.executor = executorService;
    }
}
