package counters

import androidx.lifecycle.MutableLiveData

/**
 * The number of new responses; each response the user looks at drops it by one, down to zero.
 */
class NewResponsesCounter : Counter {
    val count = MutableLiveData(0)

    override fun dropCount() {
        count.postValue(maxOf((count.value ?: 0) - 1, 0))
    }
}
