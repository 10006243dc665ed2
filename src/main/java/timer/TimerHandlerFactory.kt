/*
 * Function object that builds a new CallbackMessageHandler on each call. Each handler runs on its
 * own newly started HandlerThread named "Timer thread".
 */
package timer

import android.os.HandlerThread
import app.handler.CallbackMessageHandler
import db.LazyHolderProvider

object TimerHandlerFactory : Function0<CallbackMessageHandler> {

    override fun invoke(): CallbackMessageHandler {
        val holder = LazyHolderProvider.holder
        return newTimerHandler()
    }

    private fun newTimerHandler(): CallbackMessageHandler {
        val timerThread = HandlerThread("Timer thread")
        // The thread must be started before its looper is read; HandlerThread returns no looper
        // for a thread that has not started.
        timerThread.start()
        return CallbackMessageHandler(timerThread.looper)
    }
}
