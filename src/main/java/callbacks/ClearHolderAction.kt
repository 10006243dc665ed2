/*
 * Detaches the dispatcher's listener by setting it to null when invoked.
 */
package callbacks

import app.sync.EventDispatcher

class ClearHolderAction(
    val holder: EventDispatcher,
) : () -> Unit {
    override fun invoke() {
        holder.listener = null
    }
}
