/*
 * The visibility fragment observes cvData and isUpdate here and passes its edits to saveVisibility
 * as 1/0 hidden flags plus a visibility mode code.
 */
package ru.melrivel.app2.ui.screen.cvvisibility.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.components.network.models.cv.DataFullCv
import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface CvEditVisibilityFragmentViewModel : BaseViewModel {

    val cvData: LiveData<DataFullCv>
    val isUpdate: MutableLiveData<Boolean>
    fun saveVisibility(isHiddenSurname: Int, isHiddenBirthdate: Int, isHiddenPersonal: Int, isHiddenProfessional: Int, visibilityMode: Int)
}
