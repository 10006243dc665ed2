/*
 * Builds a Handler for a given looper whose messages are asynchronous where the platform allows
 * it, falling back to an ordinary Handler otherwise.
 */
package app.mainhandler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainHandler {
    @JvmField
    val defaultValue: Int = 0

    init {
        // Builds a dispatcher on the main looper; a failure is swallowed and the result is not kept
        runCatching { createMainHandler(Looper.getMainLooper()).asCoroutineDispatcher() }.getOrNull()
    }

    @JvmStatic
    fun createMainHandler(looper: Looper): Handler {
        // On API 28 and later, the static createAsync factory is looked up by reflection and
        // invoked with a null receiver, because it is static.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val clazz: Class<*> = Handler::class.java
            val method = clazz.getDeclaredMethod("createAsync", Looper::class.java)
            method.invoke(null, looper) as Handler
        } else {
            // Below API 28, the constructor taking a looper, callback and async flag is tried with
            // async true; only NoSuchMethodException falls back to a plain Handler.
            try {
                val clazz: Class<Handler> = Handler::class.java
                val constructor = clazz.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java, Boolean::class.java
                )
                constructor.newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                Handler(looper)
            }
        }
    }

    @Volatile
    private var choreographer: Choreographer? = null
}
