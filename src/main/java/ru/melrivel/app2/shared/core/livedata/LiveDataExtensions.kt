package ru.melrivel.app2.shared.core.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Combines latest values from two [LiveData] instances according to the given functional interface
 * [block], which maps the two values to one.
 * @param liveData The [LiveData] instance to get values from.
 * @param block Functional object that takes latest values from both [LiveData] instances as the input values.
 * A new value from the returned [LiveData] will be equal to the value provided by this function.
 * @return [MediatorLiveData] providing the output value of the function [block] as the new value.
 */
inline fun <T, U, R> LiveData<T>.combineWith(
    liveData: LiveData<U>,
    crossinline block: (T?, U?) -> R
): MediatorLiveData<R> {
    val result = MediatorLiveData<R>()
    // Both sources rerun the same block so a change on either side emits a value built from the
    // current values of both, and either may still be null before its first value.
    result.addSource(this) { result.value = block.invoke(this.value, liveData.value) }
    result.addSource(liveData) { result.value = block.invoke(this.value, liveData.value) }
    return result
}
