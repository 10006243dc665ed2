/*
 * Each call creates a separate MutableLiveData for a single region dictionary entry, with no
 * initial value.
 */
package ru.melrivel.app2.ui.screen.cv.fragment

import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.components.models.dictionary.DataDictionaryRegion

/**
 * Регион резюме
 */
internal object CvFragmentViewModelImplCvRegion :
    () -> MutableLiveData<DataDictionaryRegion> {

    override fun invoke() = MutableLiveData<DataDictionaryRegion>()
}
