/*
 * Declares the view-model contract for certificate editing: observable CV and certificate data,
 * plus actions to store navigation parameters, load a certificate by id, upload a multipart file
 * and save the certificate.
 */
package ru.melrivel.app2.ui.screen.cv_certificates.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import okhttp3.MultipartBody

import ru.melrivel.app2.components.network.models.cv.DataCvCertificate
import ru.melrivel.app2.components.network.models.cv.DataFullCv
import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface CvEditCertificatesFragmentViewModel : BaseViewModel {

    val cvData: LiveData<DataFullCv?>
    val cvDataCertificate: LiveData<DataCvCertificate?>
    /**
     * Unlike cvData, this and isUpdate are mutable, so callers can set them directly.
     */
    val linkFile: MutableLiveData<String?>
    val isUpdate: MutableLiveData<Boolean>
    fun saveParams(vacancyId: Int, isSendAnalytics: Boolean)
    fun saveCertificate(nameText: String?, fileText: String?, endYearInt: Int?)
    fun loadCertification(id: Int)
    fun loadFile(file: MultipartBody.Part)
}
