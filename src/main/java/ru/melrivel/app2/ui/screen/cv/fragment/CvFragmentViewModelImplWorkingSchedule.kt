/*
 * Invoking the object produces a new, empty MutableLiveData for a list of
 * ApiScheduleDictionaryEntry values, and each call gives a separate instance.
 */
package ru.melrivel.app2.ui.screen.cv.fragment

import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiScheduleDictionaryEntry

/**
 * График работы
 */
internal object CvFragmentViewModelImplWorkingSchedule :
    () -> MutableLiveData<List<ApiScheduleDictionaryEntry>> {

    override fun invoke() = MutableLiveData<List<ApiScheduleDictionaryEntry>>()
}
