/*
 * Runs one repeating, non-daemon java.util.Timer whose first run comes one period after start and
 * then repeats every period. Each run calls the finish trigger and then every stored callback.
 * Starting the timer again cancels the previous one first, so only one timer per instance stays
 * scheduled.
 */
package zaltafen.sdk.session.data.utils

import sessiontimer.TimerManager
import timertask.TimerTaskAdapter
import java.util.Timer

public class TimerManagerImpl : TimerManager {
    private var timerId: String = ""
    private var timer: Timer? = null
    private val callbacks = mutableMapOf<String, () -> Unit>()

    override fun addCallback(callback: () -> Unit) {
        // Because the key is fixed, a later call replaces the earlier callback instead of adding a
        // second one.
        callbacks["SessionIDInteractor"] = callback
    }

    override fun startTimer(period: Long, onFinishTrigger: () -> Unit) {
        val task: () -> Unit = {
            // Fires only once a timer id has been assigned
            if (timerId != "") {
                onFinishTrigger()
                callbacks.values.forEach { callback ->
                    callback.invoke()
                }
            }
        }
        this.timer?.cancel()
        val timer = Timer(false).also {
            it.schedule(TimerTaskAdapter(task), period, period)
        }
        this.timer = timer
        timerId = timer.toString()
    }
}
