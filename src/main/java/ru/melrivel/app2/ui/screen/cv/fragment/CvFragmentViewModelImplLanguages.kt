/*
 * Each invocation creates a new, empty MutableLiveData holding a list of DataLanguage entries.
 */
package ru.melrivel.app2.ui.screen.cv.fragment

import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.components.models.cv.DataLanguage

/**
 * Языки
 */
internal object CvFragmentViewModelImplLanguages : () -> MutableLiveData<List<DataLanguage>> {

    override fun invoke() = MutableLiveData<List<DataLanguage>>()
}
