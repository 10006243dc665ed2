package com.vk.push.core.filedatastore.flow

import com.vk.push.core.filedatastore.FileDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Converts [FileDataStore] to [FlowableFileDataStore], allowing subscriptions to data updates through [FileDataStore.edit], [FileDataStore.write], [FileDataStore.clear]
 */
public fun <T> FileDataStore<T>.flowableFileDataStore(
    scope: CoroutineScope = CoroutineScope(Dispatchers.Default)
): FlowableFileDataStore<T> {
    // The default scope is never cancelled, so the subscriber-count watcher runs for the life of
    // the process.
    return FlowableFileDataStoreImpl(this, scope)
}
