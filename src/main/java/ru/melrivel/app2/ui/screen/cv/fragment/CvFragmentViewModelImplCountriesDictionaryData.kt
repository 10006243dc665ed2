/*
 * Supplies a new, empty MutableLiveData for a list of country dictionary entries each time the
 * object is invoked.
 */
package ru.melrivel.app2.ui.screen.cv.fragment

import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.components.models.DataDictionaryCountries

/**
 * Список стран
 */
internal object CvFragmentViewModelImplCountriesDictionaryData :
    () -> MutableLiveData<List<DataDictionaryCountries>> {

    override fun invoke() = MutableLiveData<List<DataDictionaryCountries>>()
}
