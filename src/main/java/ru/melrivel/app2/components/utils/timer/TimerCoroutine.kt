/*
 * Starts on construction: after startDelay it ticks once, or every repeatDelay while that is
 * positive. Each tick runs tickInBackground on IO, then posts onTick to the main thread.
 */
package ru.melrivel.app2.components.utils.timer

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TimerCoroutine(
    startDelay: Long,
    repeatDelay: Long = 0L,
    tickInBackground: () -> Unit = {},
    onTick: () -> Unit,
) {

    private val timer: () -> Unit = {
        Log.d("TIMER_COROUTINE", "Background - tick")
        tickInBackground.invoke()
        scope.launch(Dispatchers.Main) {
            Log.d("TIMER_COROUTINE", "Main thread - tick")
            onTick.invoke()
        }
    }

    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    // This must follow scope, which it launches on. For example, startDelay 1000 and repeatDelay
    // 500 give ticks near 1000, 1500 and 2000 ms.
    private val job = scope.launch(Dispatchers.IO) {
        delay(startDelay)
        if (repeatDelay <= 0) {
            timer()
        } else {
            while (true) {
                timer()
                delay(repeatDelay)
            }
        }
    }

    fun cancel() {
        // Also drops posted onTick calls that have not run yet.
        scope.cancel()
    }

}
