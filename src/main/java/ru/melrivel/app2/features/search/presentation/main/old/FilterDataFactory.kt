/*
 * Supplies a new, empty MutableLiveData for filter data on each call, and its value stays null
 * until something sets it.
 */
package ru.melrivel.app2.features.search.presentation.main.old

import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.components.models.filter.DataFilter

internal object FilterDataFactory : () -> MutableLiveData<DataFilter> {
    override fun invoke(): MutableLiveData<DataFilter> {
        return MutableLiveData()
    }
}
