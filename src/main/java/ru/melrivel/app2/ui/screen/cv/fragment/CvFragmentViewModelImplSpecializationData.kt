/*
 * Each invocation returns a new, empty MutableLiveData for a list of
 * ApiSpecializationDictionaryEntry items, separate from any earlier instance.
 */
package ru.melrivel.app2.ui.screen.cv.fragment

import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiSpecializationDictionaryEntry

/**
 * Список специализаций
 */
internal object CvFragmentViewModelImplSpecializationData :
    () -> MutableLiveData<List<ApiSpecializationDictionaryEntry>> {

    override fun invoke() = MutableLiveData<List<ApiSpecializationDictionaryEntry>>()
}
