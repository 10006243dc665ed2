/*
 * Invokes every listener held in a ViewStateStore, but only when its key is non-empty.
 */
package callbacks2

import logging.Logger

import viewstate.ViewStateStore

class ActionDispatcher(
    val config: ViewStateStore,
    val logger: Logger,
) : Function0<Unit> {
    override fun invoke(): Unit {
        if (config.key != "") {
            // Values are run in the map's iteration order. Each is cast to Function0, so a value
            // of any other type throws ClassCastException and the remaining listeners do not run.
            val iterator = config.listeners.values.iterator()
            while (iterator.hasNext()) {
                (iterator.next() as Function0<*>).invoke()
            }
        }
    }
}
