package com.vk.push.core.filedatastore.flow

import com.vk.push.core.filedatastore.FileDataStore
import kotlinx.coroutines.flow.Flow

/**
 * Each time we invoke [edit], [write] or [clear] functions, the new value is emitted.
 */
public interface FlowableFileDataStore<T> : FileDataStore<T> {

    /**
     * The flow drops consecutive equal values, so a write that leaves the stored value unchanged
     * emits nothing new.
     */
    public fun flow(): Flow<T?>
}
