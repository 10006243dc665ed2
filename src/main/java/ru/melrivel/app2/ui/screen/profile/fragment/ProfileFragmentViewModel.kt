/*
 * Declares what the profile screen needs from its view model: LiveData streams for the profile,
 * the cv list and two dialog triggers, plus handlers for user actions.
 */
package ru.melrivel.app2.ui.screen.profile.fragment

import androidx.lifecycle.LiveData
import ru.melrivel.app2.components.models.cv.info.DataShortCvInfo
import ru.melrivel.app2.components.models.profile.DataProfile
import ru.melrivel.app2.features.resume.wizard.domain.entity.WizardResultData
import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface ProfileFragmentViewModel : BaseViewModel {

    val profileData: LiveData<DataProfile?>
    val cvsData: LiveData<List<DataShortCvInfo>?>
    val showErrorConvertEvleRenDialog: LiveData<String?>
    val showCompleteResumeDialog: LiveData<WizardResultData?>

    /**
     * Callers that omit the flag pass true.
     */
    fun loadData(
        isPullToRefreshData: Boolean = true
    )

    fun onSettingClick()
    fun onCvClicked(cv: DataShortCvInfo)
    fun openCvGraph()
    fun onCompleteResumeClick(completeResume: WizardResultData)
    fun onTakeCameraPhotoClick()
    fun onTakeGalleryPhotoClick()
    fun deleteAvatar()
    fun updateCvById(id: Int?)
}
