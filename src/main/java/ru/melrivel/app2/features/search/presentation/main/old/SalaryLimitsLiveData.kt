/*
 * Invoking the object runs the delegated lambda, building a fresh MutableLiveData for salary
 * dictionary entries each time.
 */
package ru.melrivel.app2.features.search.presentation.main.old

import androidx.lifecycle.MutableLiveData

import ru.melrivel.app2.components.models.DataSalaryDictionary

internal object SalaryLimitsLiveData : () -> MutableLiveData<List<DataSalaryDictionary>> by {
    MutableLiveData()
}
