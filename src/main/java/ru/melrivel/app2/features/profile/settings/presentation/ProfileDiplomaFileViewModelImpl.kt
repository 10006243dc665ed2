/*
 * Adapts the shared diploma editor to the profile settings screen. The user's stored certificates
 * are loaded once, when the view model is built, and handed to the base class. saveDiplomas then
 * turns the edited list into a single create, delete or edit request. That request runs on the IO
 * scheduler and reports on the main thread. Success logs an analytics event and closes the
 * selection through the router, while a failure is sorted into either a parsed API error or a raw
 * error.
 */
package ru.melrivel.app2.features.profile.settings.presentation

import androidx.lifecycle.SavedStateHandle
import ru.melrivel.app2.shared.usecase.takefile.TakeCameraImageUseCase
import ru.melrivel.app2.shared.usecase.message.SendResMessageUseCase
import kotlinx.coroutines.rx2.rxCompletable
import app.data.cv.CvDiploma
import app.resume.diploma.DiplomaEditViewModel
import app.network3.ApiErrorParser
import extensions.addTo
import ru.melrivel.app2.features.resume.create.domain.scenario.ShowResumeFileScenario
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.soltara.ResumeWizardView
import ru.melrivel.app2.features.resume.create.domain.usecase.file.CheckResumeUploadFileUseCase
import ru.melrivel.app2.shared.resume.domain.models.file.ResumeDiploma
import app.holders.BannerHolder
import app.holders.FilterHolder
import app.holders.LanguageHolder
import app.holders.VacancyHolder

/**
 * The super call blocks on getUser() during construction, so building this view model waits for
 * the profile request; a certificate without an id gets 0 as its diplomaId.
 */
public class ProfileDiplomaFileViewModelImpl constructor(
    savedStateHandle: SavedStateHandle,
    diplomaId: Int?,
    repository: VacancyHolder,
    private val router: ResumeWizardView,
    private val createDiplomaUseCase: BannerHolder,
    private val updateDiplomaUseCase: LanguageHolder,
    private val saveDiplomaUseCase: FilterHolder,
    resumeFileUseCase: ShowResumeFileScenario,
    takeFileUseCase: TakeCameraImageUseCase,
    resumeSettingsUseCase: CheckResumeUploadFileUseCase,
    autoresponseMessageSource: SendResMessageUseCase
) : DiplomaEditViewModel(
    savedStateHandle,
    diplomaId,
    repository.source.getUser().map { it.certificates?.map { response -> ResumeDiploma(response.id ?: 0, response) }.orEmpty() }.blockingGet(),
    router,
    resumeFileUseCase,
    takeFileUseCase,
    resumeSettingsUseCase,
    autoresponseMessageSource
) {
    override fun saveDiplomas(list: ArrayList<CvDiploma>) {
        isLoading.value = true

        // Without an id a new diploma is created; a shorter list means a stored diploma was removed
        disposables addTo ((if (diplomaId == null) {
            // Creates the one entry whose id is still null; if no such entry exists, first throws
            // inside rxCompletable and the failure arrives in onError.
            rxCompletable { with(list) { createDiplomaUseCase.source.createCertificate(first { it.id == null }) } }
        } else if (diplomas.size != list.size) {
            // Picks the stored diploma whose id no longer appears in the list, for example stored
            // ids 1, 2, 3 against list ids 1, 3 picks 2; this lookup runs at once on the calling
            // thread, not inside the Rx chain.
            diplomas.first { diploma -> !list.any { it.id == diploma.diplomaId } }
                .let {
                    with(it) {
                        // Inside with(it), diplomaId is the removed diploma's own id from the
                        // receiver, not the view model's; the request is rebuilt from the
                        // certificate's name, original image URL and year.
                        CvDiploma(diplomaId, certificate.name, certificate.images?.urlOriginal, null, certificate.year)
                    }
                }.let { saveDiplomaUseCase.source.deleteCertificate(it) }
        } else {
            rxCompletable {
                with(list) {
                    // Edits the entry whose id matches the id this screen was opened with.
                    val description = first { it.id == diplomaId }
                    updateDiplomaUseCase.source.editCertificate(description)
                }
            }
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    ApiErrorParser.parse(it)
                        ?.also { error -> apiV4Error.value = error }
                        ?: run {
                            // ApiErrorParser returned null here, so the raw throwable goes to
                            // errorData; parsed errors go to apiV4Error instead.
                            errorData.value = it
                        }
                    it.printStackTrace()
                    isLoading.value = false
                },
                onComplete = {
                    analyticsTracker.logEvent(SCREEN, "PROFILE-SETTINGS-CERTIFICATES_SUCCESS_SAVE")
                    router.finishSelection()
                }
            ))
    }

    override fun onSaveClick() {
        // Logs the click before the base handler runs.
        analyticsTracker.logEvent(SCREEN, "PROFILE-SETTINGS-CERTIFICATES_CLICK_SAVE")
        super.onSaveClick()
    }

    private companion object {
        private const val SCREEN = "DiplomaProfile"
    }
}
