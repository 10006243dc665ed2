/*
 * Adapts two captured values to several callback interfaces, with each override casting source and
 * config to the types its use needs. Only the override that matches the captured types can
 * succeed: then expects a config store and container, create a section name and component spec,
 * execute an uploader and destination, and so on. Calling any other override throws
 * ClassCastException.
 */
package app.dispatch

import android.os.Trace

import app.components.ComponentSpec
import app.components.DependencyContainer
import app.components.InstanceFactory
import app.config.CachedConfigStore
import app.model.Destination
import app.scheduling.Uploader
import app.sync.CriticalSectionGuard
import app.tasks.TaskResults
import app.tasks.ValueContinuation

import com.google.android.gms.tasks.Task
import com.yandex.div.core.expression.local.ExpressionsRuntimeProvider
import com.yandex.div.core.view2.errors.ErrorCollector
import com.yandex.div.evaluable.StoredValueProvider
import com.yandex.mobile.ads.impl.bf
import com.yandex.mobile.ads.impl.df_2
import com.yandex.mobile.ads.impl.jm1
import com.yandex.mobile.ads.impl.x80
import com.yandex.mobile.ads.impl.y91

// Callback holding two captured values, used through whichever of its interfaces the caller needs.
class ComposedCallback(val source: Any?, val config: Any?) : y91, ValueContinuation, InstanceFactory, StoredValueProvider, io.sentry.X0_2.c_2, CriticalSectionGuard.Section {
    override fun then(o: Any?): Task<*>? {
        val store = source as CachedConfigStore
        val container = config as com.google.firebase.remoteconfig.internal.b_2
        // The cached task is replaced while holding the store's monitor, so code synchronizing on
        // the store sees either the old value or the new one. The returned value is a second
        // completed task built from the same container.
        synchronized(store) {
            store.cachedTask = TaskResults.completed(container)
        }
        return TaskResults.completed(container)
    }

    override fun b(transaction: io.sentry.Y_2?) {
        val scope = source as io.sentry.M_2
        val pending = config as io.sentry.Y_2

        // Only a null transaction triggers q with the pending value; a non-null transaction leaves
        // the scope untouched.
        if (transaction == null) {
            scope.q(pending)
        }
    }

    override fun create(container: DependencyContainer): Any? {
        val sectionName = source as String
        val spec = config as ComponentSpec

        // endSection sits in finally, so the section opened by beginSection is closed even when
        // the factory throws. Android requires beginSection and endSection to pair on the same
        // thread.
        return try {
            Trace.beginSection(sectionName)
            spec.factory.create(container)
        } finally {
            Trace.endSection()
        }
    }

    override fun c(s: String): Any? {
        return ExpressionsRuntimeProvider.a(source as ExpressionsRuntimeProvider, config as ErrorCollector, s)
    }

    override fun execute(): Any? {
        return (source as Uploader).eventStore.loadEvents(config as Destination)
    }

    override fun invoke(o: Any?) {
        val value = config as jm1
        val response = o as df_2

        x80.a(source as bf, value, response)
    }
}
