/*
 * Edits one diploma of a resume, or adds a new one when diplomaId is null. The year, name,
 * document and flags are kept in the SavedStateHandle, so they survive recreation. On save or
 * remove, it rebuilds the full diploma list as ResumeDiplomaUpdate items from the list read at
 * construction. It then gets or creates a resume id, sends the list, and navigates up on success.
 * The base class receives the file, camera and upload-check use cases and provides isLoading,
 * errorMessage, errorData, apiV4Error and compositeDisposable.
 */
package ru.melrivel.app2.features.resume.create.presentation.diploma

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.components.models.resume.DocumentImages
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import ru.melrivel.app2.features.resume.create.R
import ru.melrivel.app2.features.resume.create.domain.entity.file.ResumeDiplomaUpdate
import ru.melrivel.app2.features.resume.create.domain.scenario.GetOrCreateResumeIdScenario
import ru.melrivel.app2.features.resume.create.domain.scenario.ShowResumeFileScenario
import ru.melrivel.app2.features.resume.create.domain.scenario.UpdateAndSaveResumeDiplomasScenario
import ru.melrivel.app2.features.resume.create.domain.usecase.file.CheckResumeUploadFileUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.main.GetDiplomasUseCase
import ru.melrivel.app2.features.resume.create.navigation.CreateResumeCoordinator
import ru.melrivel.app2.features.resume.create.presentation.file.BaseResumeFileViewModelImpl
import ru.melrivel.app2.shared.usecase.message.SendResMessageUseCase
import ru.melrivel.app2.shared.usecase.takefile.TakeCameraImageUseCase

internal class DiplomaResumeFileViewModelImpl(
    private val stateHandle: SavedStateHandle,
    private val diplomaId: Int?,
    getDiplomas: GetDiplomasUseCase,
    private val getOrCreateResumeId: GetOrCreateResumeIdScenario,
    private val resumeCoordinator: CreateResumeCoordinator,
    private val updateResumeDiplomas: UpdateAndSaveResumeDiplomasScenario,
    showFile: ShowResumeFileScenario,
    takeCameraImageUseCase: TakeCameraImageUseCase,
    checkResumeUploadFile: CheckResumeUploadFileUseCase,
    sendResMessage: SendResMessageUseCase
) : BaseResumeFileViewModelImpl(
    stateHandle,
    showFile,
    takeCameraImageUseCase,
    checkResumeUploadFile,
    sendResMessage
), DiplomaResumeFileViewModel {

    /**
     * Keys into the SavedStateHandle. NAME_KEY and DOCUMENT_KEY are read and written here, but
     * their values are also set outside this class.
     */
    companion object {
        private const val STATE_YEAR = "year"
        private const val STATE_YEAR_ERROR = "yearError"
        private const val STATE_CAN_REMOVE = "canRemove"
        private const val ID_KEY = "id"
        private const val DOCUMENT_KEY = "document"
        private const val NAME_KEY = "name"
        private const val NAME_ERROR_KEY = "nameError"
    }

    /**
     * Read once at construction. Save and remove both build from this snapshot, not from a fresh
     * read.
     */
    private val diplomas = getDiplomas()

    private val yearLiveData = stateHandle.getLiveData<Int?>(STATE_YEAR, null)
    private val yearErrorLiveData = stateHandle.getLiveData(STATE_YEAR_ERROR, false)
    private val canRemoveLiveData = stateHandle.getLiveData(STATE_CAN_REMOVE, false)

    override fun getCanRemove(): LiveData<Boolean> = canRemoveLiveData
    override fun getYear(): LiveData<Int?> = yearLiveData
    override fun getYearError(): LiveData<Boolean> = yearErrorLiveData

    init {
        // Fields are loaded from the stored diploma only when the saved id differs from diplomaId,
        // so after recreation with the same id the user's unsaved edits stay. Example: on a fresh
        // screen the stored id is null, so diplomaId 5 loads entry 5, while a new diploma (null
        // against null) loads nothing.
        val oldDiplomaId: Int? = stateHandle[ID_KEY]
        if (oldDiplomaId != diplomaId) {
            // A diplomaId with no matching entry throws, which makes construction fail.
            val resumeDiploma = diplomaId?.let {
                getDiplomas().firstOrNull { item -> item.id == it }
                    ?: throw NullPointerException("Document for id: $it not found")
            }
            stateHandle[DOCUMENT_KEY] = resumeDiploma?.certificate?.images
            stateHandle[NAME_KEY] = resumeDiploma?.certificate?.name
            stateHandle[STATE_YEAR] = resumeDiploma?.certificate?.year
            stateHandle[ID_KEY] = diplomaId
        }
        // Removal is offered only for an existing diploma. This flag is rewritten on every
        // construction.
        stateHandle[STATE_CAN_REMOVE] = diplomaId != null
    }

    override fun onRemoveClick() {
        // A diploma that was never saved has nothing to remove, so the screen just closes.
        if (diplomaId == null) {
            resumeCoordinator.navigateUp()
            return
        }
        // Keeps every other diploma with its name, year and original image url.
        val updatedDiplomas = diplomas.filter { diploma ->
            diploma.id != diplomaId
        }.map { diploma ->
            val images = diploma.certificate.images
            ResumeDiplomaUpdate(diploma.certificate.name, diploma.certificate.year, images?.urlOriginal)
        }
        saveDiplomas(updatedDiplomas)
    }

    override fun onYearChanged(year: Int?) {
        stateHandle[STATE_YEAR] = year
        // Changing the year clears only the year error. The name error flag is left as it is.
        stateHandle[STATE_YEAR_ERROR] = false
    }

    override fun onSaveClick() {
        // An empty name counts as missing, the same as null.
        val name = stateHandle.get<String>(NAME_KEY)?.takeIf { it.isNotEmpty() }
        val year = stateHandle.get<Int>(STATE_YEAR)
        val file = stateHandle.get<DocumentImages>(DOCUMENT_KEY)
        var hasError = false
        if (name == null) {
            stateHandle[NAME_ERROR_KEY] = true
            hasError = true
        }
        if (year == null) {
            stateHandle[STATE_YEAR_ERROR] = true
            hasError = true
        }
        // A missing file shows a message and returns at once, after the name and year error flags
        // above have already been set.
        if (file == null) {
            errorMessage.value = R.string.resume_file_not_added_error_message
            return
        }

        if (hasError) return

        // Replaces the edited diploma in place and copies the rest. Example: with ids 1, 2, 3 and
        // diplomaId 2 the result is [1, edited, 3]; with diplomaId null all three are copied and
        // the add below makes four.
        val updatedDiplomas = diplomas.map { diploma ->
            if (diplomaId == null || diploma.id != diplomaId) {
                ResumeDiplomaUpdate(
                    diploma.certificate.name,
                    diploma.certificate.year,
                    diploma.certificate.images?.urlOriginal
                )
            } else {
                ResumeDiplomaUpdate(name, year, file.urlOriginal)
            }
        }.toMutableList()
        if (diplomaId == null) {
            updatedDiplomas.add(ResumeDiplomaUpdate(name, year, file.urlOriginal))
        }
        saveDiplomas(updatedDiplomas)
    }

    private fun saveDiplomas(newDiplomas: List<ResumeDiplomaUpdate>) {
        isLoading.value = true
        // The list is sent only after a resume id is obtained. Work runs on io and results arrive
        // on the main thread, where LiveData is written. On error, an extracted V4 error goes to
        // apiV4Error and anything else goes to errorData, then loading is cleared. On success,
        // loading stays set while the screen navigates up.
        compositeDisposable += getOrCreateResumeId()
            .flatMapCompletable { resumeId -> updateResumeDiplomas(resumeId, newDiplomas) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { throwable ->
                    ApiErrorProcessor.extractV4Error(throwable)
                        ?.also { apiV4Error.value = it }
                        ?: run { errorData.value = throwable }
                    throwable.printStackTrace()
                    isLoading.value = false
                },
                onComplete = {
                    resumeCoordinator.navigateUp()
                }
            )
    }
}
