/*
 * Edits one certificate in the profile. The constructor fetches the profile's certificates
 * synchronously and hands them to the base view model as the stored list. updateDiplomas then
 * chooses the create, update or upload use case by comparing that stored list with the edited one.
 * The outcome is reported through loading, apiError and commonError, or by navigating back on
 * success.
 */
package ru.melrivel.app2.ui.screen.profilesettings.diploma

import androidx.lifecycle.SavedStateHandle

import analytics.Analytics

import camera.CameraSource

import usecases.CreateDiplomaUseCase
import usecases.GetProfileUseCase
import usecases.UpdateDiplomaUseCase
import usecases.UploadCertificateUseCase

import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import errors.ErrorParser

import fileinfo.FileInfoReader

import files.FileSource

import messages.MessageDisplayer

import ru.melrivel.app2.features.resume.create.domain.entity.file.ResumeDiploma

import router.LanguageRouter

import diplomas.DiplomaItem

import viewmodels.BaseDiplomaFileViewModelImpl

class DiplomaProfileFileViewModelImpl(
    handle: SavedStateHandle,
    diplomaId: Int?,
    profileUseCase: GetProfileUseCase,
    private val router: LanguageRouter,
    private val createDiplomaUseCase: CreateDiplomaUseCase,
    private val updateDiplomaUseCase: UpdateDiplomaUseCase,
    private val uploadCertificateUseCase: UploadCertificateUseCase,
    fileSource: FileSource,
    cameraSource: CameraSource,
    fileInfoReader: FileInfoReader,
    messageDisplayer: MessageDisplayer
) : BaseDiplomaFileViewModelImpl(
    handle,
    diplomaId,
    profileUseCase.repository.getProfile().map {
        /**
         * Profiles without certificates give an empty list, and a certificate with a null id is
         * stored under id 0; blockingGet holds the constructing thread until the profile query
         * finishes.
         */
        it.certificates.orEmpty().map { certificate ->
            ResumeDiploma(certificate.id ?: 0, certificate)
        }
    }.blockingGet(),
    router,
    fileSource,
    cameraSource,
    fileInfoReader,
    messageDisplayer
) {

    // Logs the save click, then leaves the save flow to the base class.
    override fun onSave() {
        Analytics.sendEvent(getScreenName(), "DiplomaProfile", "PROFILE-SETTINGS-CERTIFICATES_CLICK_SAVE")
        super.onSave()
    }

    override fun updateDiplomas(list: ArrayList<DiplomaItem>) {
        // Set before the request; only the error path clears it, since success leaves the screen.
        loading.value = true

        // A null diplomaId means the screen was opened without a stored certificate, so the item
        // still lacking an id is created; first throws if the list holds no such item.
        val disposable = if (diplomaId == null) {
            // A diploma that is not stored yet has no id
            val diplomaItem = list.first { item -> item.id == null }
            createDiplomaUseCase.execute(diplomaItem)
        } else {
            // A size mismatch means a stored entry has no match in the edited list. Example:
            // stored ids 3 and 5 with a new list holding only 5 picks 3, which is rebuilt from its
            // stored name, year and image id.
            if (diplomas.size != list.size) {
                // Take the stored diploma that has no counterpart in the new list
                val resumeDiploma = diplomas.first { diploma ->
                    list.all { newDiploma -> newDiploma.id != diploma.diplomaId }
                }
                val certificate = resumeDiploma.certificate
                val diplomaItem = DiplomaItem(
                    resumeDiploma.diplomaId,
                    certificate.name,
                    certificate.year,
                    certificate.images?.id
                )
                uploadCertificateUseCase.execute(diplomaItem)
            } else {
                // Equal sizes mean an edit in place, so the item whose id matches the opened
                // diploma is sent for update.
                val diplomaItem = list.first { item -> item.id == diplomaId }
                updateDiplomaUseCase.execute(diplomaItem)
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onComplete = {
                    Analytics.sendEvent(
                        getScreenName(),
                        "DiplomaProfile",
                        "PROFILE-SETTINGS-CERTIFICATES_SUCCESS_SAVE"
                    )
                    router.goBack()
                },
                onError = { error ->
                    val response = ErrorParser.parseApiV4Error(error)
                    if (response != null) {
                        // Errors the parser reads as API responses go to apiError; anything else
                        // goes to commonError.
                        apiError.value = response
                    } else {
                        commonError.value = error
                    }
                    error.printStackTrace()
                    loading.value = false
                }
            )
        // Registered so the request is disposed together with the view model's other
        // subscriptions.
        compositeDisposable.add(disposable)
    }
}
