/*
 * Keeps a live subscriber count as a shared flow whose newest replayed value is the count. Reading
 * value and adjusting the count both take this object's lock, so a read never sees a half-applied
 * adjustment.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.sharedflow

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.SharedFlowImpl
import stateflow.ReadOnlyStateFlow

class SubscriptionCounter(
    replay: Int,
    bufferCapacity: Int,
    onBufferOverflow: BufferOverflow
) : SharedFlowImpl<Int>(replay, bufferCapacity, onBufferOverflow), ReadOnlyStateFlow<Int> {
    // The current count is the last replayed value
    override val value: Int
        get() = synchronized(this) { lastReplayedLocked }

    /**
     * Emits the last replayed value plus amount, for example 3 and then -1 gives 2; callers pass 1
     * or -1.
     */
    fun adjustCount(amount: Int) {
        synchronized(this) {
            tryEmit(lastReplayedLocked + amount)
        }
    }
}
