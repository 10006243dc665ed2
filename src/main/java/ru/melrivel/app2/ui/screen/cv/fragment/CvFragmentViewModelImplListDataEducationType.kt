/*
 * Produces a new, empty MutableLiveData for a list of DataEducationType values each time it is
 * invoked.
 */
package ru.melrivel.app2.ui.screen.cv.fragment

import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.components.models.cv.DataEducationType

/**
 * Типы образования
 */
internal object CvFragmentViewModelImplListDataEducationType :
    () -> MutableLiveData<List<DataEducationType>> {

    override fun invoke() = MutableLiveData<List<DataEducationType>>()
}
