/*
 * Wraps an observer so it runs only while the event's pending flag is set, and clears that flag in
 * the same step.
 */
package app.core.livedata

import androidx.lifecycle.Observer
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent

class SingleLiveEventObserver<T>(
    private val liveEvent: SingleLiveEvent<T>,
    private val observer: Observer<in T>
) : Observer<T> {

    override fun onChanged(value: T) {
        // The atomic swap lets only one delivery through per pending value, even with several
        // wrappers.
        if (liveEvent.pending.compareAndSet(true, false)) {
            observer.onChanged(value)
        }
    }
}
