package filteritems

import androidx.lifecycle.LiveData

/**
 * View model of one search filter item whose value is of type V.
 */
interface FilterItemViewModel<out V> {
    /** The item's current value in the search filter. */
    val itemsLiveData: LiveData<out V>
}
