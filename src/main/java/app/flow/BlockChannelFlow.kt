/*
 * A channel-backed flow whose elements come from running a suspending block against the
 * ActionReceiver that collectTo is given. create rebuilds the flow with the same block whenever a
 * new context, capacity or overflow policy is applied, so the producer is kept.
 */
package app.flow

import app.receiver.ActionReceiver
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlin.coroutines.CoroutineContext

internal open class BlockChannelFlow<T>(
    private val block: suspend ActionReceiver<in T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<T> {
        return BlockChannelFlow(block, context, capacity, onBufferOverflow)
    }

    override suspend fun collectTo(scope: ActionReceiver<T>) =
        block(scope)

    override fun toString(): String {
        return "block[$block] -> ${super.toString()}"
    }
}
