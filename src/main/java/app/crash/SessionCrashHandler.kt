/*
 * An uncaught-exception handler that logs a marker line, ends the user session with the throwable,
 * then passes the crash to any previously installed handler.
 */
package app.crash

import ru.melrivel.android.prirazo.managers.SessionManager

/**
 * Специфичный handler для обработки краша с сессией пользователя
 */

class SessionCrashHandler(
    private val sessionManager: SessionManager,
    private val defaultExceptionHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        sessionManager.logger.log(">>>>>>> THROW EXCEPTION <<<<<")
        // Session ending runs before delegation, so it happens before the next handler sees the
        // crash.
        sessionManager.endSession2(throwable)
        // With a null previous handler, handling stops after the session cleanup.
        defaultExceptionHandler?.uncaughtException(thread, throwable)

    }
}
