package search.filter.items

import androidx.lifecycle.Observer
import filteritems.FilterItemViewModel
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import com.xwray.groupie.GroupieViewHolder

/**
 * kind 0 makes source a BaseObservedItem and target its GroupieViewHolder. Any other kind makes source a
 * SingleLiveEvent and target the Observer to forward to.
 */
class ItemBindObserver(
    val kind: Int,
    val source: Any,
    val target: Any
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val item = source as BaseObservedItem<Any?, FilterItemViewModel<Any?>>
                // A wrong source or target for the chosen kind throws ClassCastException here, not
                // when the observer is created.
                val viewHolder = target as GroupieViewHolder
                item.bindItem(viewHolder, value)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val event = source as SingleLiveEvent<Any?>
                @Suppress("UNCHECKED_CAST")
                val observer = target as Observer<Any?>
                // Delivers the value only once per pending update
                if (event.pending.compareAndSet(true, false)) {
                    // When no update is pending, the value is dropped without notifying.
                    observer.onChanged(value)
                }
            }
        }
    }
}
