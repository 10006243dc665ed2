package app.sharedflow

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.channels.BufferOverflow

/**
 * Base for flows that hand out reusable subscriber slots; every slot field is changed only while
 * holding this object's lock.
 */
abstract class AbstractSharedFlow<S : AbstractSharedFlowSlot<*>> {
    var slots: Array<S?>? = null // allocated when needed

    // Index from which the search for a free slot starts
    var nextSlotIndex = 0

    // Created lazily by getSubscriptionCount
    var subscriptionCounter: SubscriptionCounter? = null

    // Number of allocated slots
    var allocatedCount = 0

    abstract fun createSlot(): S

    abstract fun createSlotArray(): Array<S?>

    fun getSubscriptionCount(): SubscriptionCounter = synchronized(this) {
        // Capacity Int.MAX_VALUE with DROP_OLDEST never suspends, and replay 1 keeps the latest
        // count as the value.
        subscriptionCounter ?: SubscriptionCounter(1, Int.MAX_VALUE, BufferOverflow.DROP_OLDEST).also {
            it.tryEmit(allocatedCount)
            subscriptionCounter = it
        }
    }

    fun allocateSlot(): S {
        // Actually create slot under lock
        val subscriptionCount: SubscriptionCounter?
        val slot = synchronized(this) {
            // The array doubles when all slots are taken, so with 2 slots and 2 allocated the next
            // call grows it to 4.
            val slots = when (val curSlots = slots) {
                null -> createSlotArray().also { slots = it }
                else -> if (allocatedCount >= curSlots.size) curSlots.copyOf(2 * curSlots.size).also { slots = it } else curSlots
            }
            var index = nextSlotIndex
            var slot: S
            // Scans circularly from nextSlotIndex; ends because growth above guarantees at least
            // one slot is free.
            while (true) {
                slot = slots[index] ?: createSlot().also { slots[index] = it }
                index++
                if (index >= slots.size) index = 0
                if ((slot as AbstractSharedFlowSlot<Any>).allocateLocked(this)) break // break when found and allocated free slot
            }
            // Next search starts just past the slot taken, spreading reuse across the array.
            nextSlotIndex = index
            allocatedCount++
            subscriptionCount = subscriptionCounter
            slot
        }
        // Adjusted outside the lock so the counter's own lock is never taken while this one is
        // held.
        subscriptionCount?.adjustCount(1)
        return slot
    }

    fun freeSlot(slot: S) {
        val subscriptionCount: SubscriptionCounter?
        val resumes: Array<Continuation<Unit>?>
        synchronized(this) {
            allocatedCount--
            subscriptionCount = subscriptionCounter
            // With no subscribers left, the search restarts from the start of the array.
            if (allocatedCount == 0) nextSlotIndex = 0
            resumes = (slot as AbstractSharedFlowSlot<Any>).freeLocked(this) // returns continuations to resume after we're out of lock
        }
        // Resuming under the lock could run other code that calls back into this flow while the
        // lock is held.
        for (cont in resumes) cont?.resume(Unit) // resume outside of lock
        subscriptionCount?.adjustCount(-1)
    }
}
