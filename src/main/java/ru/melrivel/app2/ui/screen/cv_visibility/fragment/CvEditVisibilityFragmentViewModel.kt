/*
 * Declares what the fragment needs from its view model: cvData to fill the form, isUpdate to
 * signal a finished save, and saveVisibility to send the edits.
 */
package ru.melrivel.app2.ui.screen.cv_visibility.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.components.network.models.cv.DataFullCv
import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface CvEditVisibilityFragmentViewModel : BaseViewModel {

    val cvData: LiveData<DataFullCv>
    val isUpdate: MutableLiveData<Boolean>

    /**
     * The fragment passes each hidden flag as 1 or 0 and a visibilityMode between 1 and 3.
     */
    fun saveVisibility(isHiddenSurname: Int, isHiddenBirthdate: Int, isHiddenPersonal: Int,
                       isHiddenProfessional: Int, visibilityMode: Int)
}
