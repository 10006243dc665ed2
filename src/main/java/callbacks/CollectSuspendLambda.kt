package callbacks

import actions.ActionReceiver
import app.sync.EventDispatcher
import sinks.SinkHolder

// Registers a sink for the receiver and clears it again once the channel is closed.
suspend fun collectSuspend(
    action: ActionReceiver,
    holder: EventDispatcher,
) {
    // The sink is installed before waiting, and the clear action runs once the channel is closed.
    val sinkHolder = SinkHolder(action, 2)

    holder.listener = sinkHolder

    kotlinx.coroutines.channels.a_2.a(
        action,
        ClearHolderAction(holder),
    )
}
