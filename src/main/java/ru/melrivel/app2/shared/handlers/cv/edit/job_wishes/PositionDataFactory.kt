/*
 * Supplies an empty position LiveData as a lazy initializer.
 */
package ru.melrivel.app2.shared.handlers.cv.edit.job_wishes

import androidx.lifecycle.MutableLiveData

internal object PositionDataFactory : () -> MutableLiveData<String> {
    override fun invoke() = MutableLiveData<String>()
}
