/*
 * Each invocation builds a separate, empty MutableLiveData for a list of DataDictionaryRegion
 * entries, so two calls never return the same instance.
 */
package ru.melrivel.app2.ui.screen.cv.fragment

import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.components.models.dictionary.DataDictionaryRegion

/**
 * Список регионов
 */
internal object CvFragmentViewModelImplRegionsDictionaryData :
    () -> MutableLiveData<List<DataDictionaryRegion>> {

    override fun invoke() = MutableLiveData<List<DataDictionaryRegion>>()
}
