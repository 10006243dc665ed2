/*
 * Defines what the certificate-editing screen can observe (CV, certificate and file link data) and
 * the actions it can trigger on them.
 */
package ru.melrivel.app2.ui.screen.cvcertificates.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.components.network.models.cv.DataCvCertificate
import ru.melrivel.app2.components.network.models.cv.DataFullCv
import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface CvEditCertificatesFragmentViewModel : BaseViewModel {
    val linkFile: MutableLiveData<String>
    val cvData: LiveData<DataFullCv?>
    val cvDataCertificate: LiveData<DataCvCertificate?>

    /**
     * Returns a mutable LiveData, so callers can set the flag as well as observe it.
     */
    fun isUpdate(): MutableLiveData<Boolean>

    fun saveParams(
        vacancyId: Int,
        isSendAnalytics: Boolean
    )

    fun onRemoveClick()

    fun onUploadPhotoClick()

    fun loadCertification(id: Int)

    fun saveCertificate(nameText: String, fileText: String, endYearInt: Int?)
}
