/*
 * Marks the session as ended by a crash, then hands the exception to the handler that was in place
 * before.
 */
package ru.melrivel.app2.components.session

import kotlinx.coroutines.runBlocking

class UncaughtSessionHandler(
    private val sessionManager: SessionManager,
    private val defaultHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, e: Throwable) {
        // Blocks the crashing thread until the crash record is saved.
        runBlocking {
            sessionManager.dispatchSessionEnd(true)
            defaultHandler?.uncaughtException(thread, e)
        }
    }
}
