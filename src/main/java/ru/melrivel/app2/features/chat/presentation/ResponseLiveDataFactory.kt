/*
 * Supplies a new empty MutableLiveData for a nullable respond each time it is invoked.
 */
package ru.melrivel.app2.features.chat.presentation

import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.components.models.response.DataRespond

internal object ResponseLiveDataFactory : () -> MutableLiveData<DataRespond?> {
    override fun invoke() = MutableLiveData<DataRespond?>()
}
