/*
 * Invoking this object returns a new MutableLiveData for full CV data, with no value set.
 */
package ru.melrivel.app2.ui.screen.cv.fragment

import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.components.network.models.cv.DataFullCv

/**
 * Данные резюме
 */
internal object CvFragmentViewModelImplCvData : () -> MutableLiveData<DataFullCv> {

    override fun invoke() = MutableLiveData<DataFullCv>()
}
