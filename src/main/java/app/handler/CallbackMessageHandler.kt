/*
 * Dispatches messages by their what code: a Runnable registered in callbacks for that code runs,
 * and any other code goes to Handler's default handling.
 */
package app.handler

import android.os.Handler
import android.os.Looper
import android.os.Message

class CallbackMessageHandler(looper: Looper) : Handler(looper), MessageHandlerBase {
    val callbacks = LinkedHashMap<Int, Runnable>()
    override fun handleMessage(msg: Message) {
        val what = msg.what
        if (callbacks.containsKey(what)) {
            callbacks[what]?.run()
        } else {
            super.handleMessage(msg)
        }
    }
}
