/*
 * Unbinds the connection through the host view's application context at most once.
 */
package services

import connections.BoundConnection
import views.StatusView

class UnbindServiceAction(
    val connection: BoundConnection,
    val host: StatusView,
) : () -> Unit {
    override fun invoke() {
        if (connection.connected) {
            // The flag is cleared before unbinding, so repeated invocations do nothing.
            connection.connected = false

            val context = host.context.applicationContext
            context.unbindService(connection)
        }
    }
}
