/*
 * Wraps a FileDataStore so that each edit, write or clear, whatever its Boolean result, also emits
 * the resulting value into a lazily created shared flow. Reads pass straight through to the
 * wrapped store.
 */
package com.vk.push.core.filedatastore.flow

import com.vk.push.core.filedatastore.FileDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

internal class FlowableFileDataStoreImpl<T>(
    private val original: FileDataStore<T>,
    scope: CoroutineScope
) : FlowableFileDataStore<T> {

    // Re-reads the stored value whenever the flow gains its first subscriber
    private val valueFlow = lazy {
        // With replay = 1, a new collector gets the latest value at once.
        MutableSharedFlow<T?>(replay = 1).also { sharedFlow ->
            sharedFlow.subscriptionCount
                .map { it != 0 }
                .distinctUntilChanged()
                .onEach { active ->
                    if (active) {
                        // This runs only when the subscriber count goes from zero to non-zero. For
                        // counts 0, 1, 2, 0, 1, it reads at each 1.
                        sharedFlow.emit(read())
                    }
                }
                .launchIn(scope)
        }
    }

    override suspend fun read(): T? {
        return original.read()
    }

    override suspend fun edit(transform: (T?) -> T?): Boolean {
        return original.edit(transform).also {
            // The edited value is not returned here, so it is read back. Touching value creates
            // the flow if needed.
            valueFlow.value.emit(read())
        }
    }

    override suspend fun write(data: T?): Boolean {
        return original.write(data).also {
            valueFlow.value.emit(data)
        }
    }

    override suspend fun clear(): Boolean {
        return original.clear().also {
            valueFlow.value.emit(null)
        }
    }

    override fun flow(): Flow<T?> {
        // Drops repeats, so writing the same data twice reaches a collector once.
        return valueFlow.value.distinctUntilChanged()
    }
}
