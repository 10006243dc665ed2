/*
 * Backs the screen that edits or adds one diploma in a resume, keeping the editable fields in a
 * SavedStateHandle so they survive recreation. On creation it seeds the fields from the diploma
 * matching diplomaId, unless the saved state already belongs to that id, and then records a hash
 * of the fields as initialState. onSaveClick validates the fields, rebuilds the full diploma list
 * with the edit applied or a new entry appended, and hands it to the subclass's saveDiplomas.
 * onRemoveClick passes the list without the edited entry the same way.
 */
package app.resume.diploma

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.data.cv.CvDiploma
import app.soltara.ResumeWizardView
import ru.melrivel.app2.features.resume.create.domain.scenario.ShowResumeFileScenario
import ru.melrivel.app2.shared.usecase.message.SendResMessageUseCase
import ru.melrivel.app2.shared.usecase.takefile.TakeCameraImageUseCase
import ru.melrivel.app2.components.models.resume.DocumentImages
import ru.melrivel.app2.shared.resume.domain.models.file.ResumeDiploma
import ru.melrivel.app2.features.resume.create.presentation.file.BaseResumeFileViewModelImpl
import ru.melrivel.app2.features.resume.create.presentation.diploma.DiplomaResumeFileViewModel
import ru.melrivel.app2.features.resume.create.domain.usecase.file.CheckResumeUploadFileUseCase

abstract class DiplomaEditViewModel(
    private val savedState: SavedStateHandle,
    protected val diplomaId: Int?,
    protected val diplomas: List<ResumeDiploma>,
    private val router: ResumeWizardView,
    fileHelper: ShowResumeFileScenario,
    takeFile: TakeCameraImageUseCase,
    resumeSettings: CheckResumeUploadFileUseCase,
    autoresponseMessageSource: SendResMessageUseCase
) : BaseResumeFileViewModelImpl(
    savedState,
    fileHelper,
    takeFile,
    resumeSettings,
    autoresponseMessageSource
), DiplomaResumeFileViewModel {

    private val yearLiveData = savedState.getLiveData<Int?>("year", null)
    private val yearErrorLiveData = savedState.getLiveData("yearError", false)
    private val canRemoveLiveData = savedState.getLiveData("canRemove", false)

    init {
        // Seeding is skipped when the saved state already holds this diplomaId, so edits restored
        // after recreation are not overwritten by the stored diploma. For a null diplomaId on a
        // fresh state both sides are null, so nothing is written and the fields start absent.
        if (savedState.get<Any?>("diplomaId") != diplomaId) {
            val diploma = if (diplomaId != null) {
                diplomas.firstOrNull { diploma -> diploma.diplomaId == diplomaId }
                    ?: throw NullPointerException("Document for id: $diplomaId not found")
            } else {
                null
            }
            savedState.set("document", diploma?.certificate?.images)
            savedState.set("name", diploma?.certificate?.name)
            savedState.set("year", diploma?.certificate?.year)
            savedState.set("diplomaId", diplomaId)
            savedState.set("link", diploma?.certificate?.link)
        }
        // Taken after seeding, so the hash reflects the loaded diploma rather than empty fields.
        initialState = getStateHash()
        // Only an existing diploma can be removed; for a new one onRemoveClick just closes the
        // screen.
        savedState.set("canRemove", diplomaId != null)
    }

    final override fun getCanRemove(): MutableLiveData<Boolean> {
        return canRemoveLiveData
    }

    // Hash codes of the editable fields, rendered as a string
    final override fun getStateHash(): String {
        // Absent fields fall back to 0 so the list always has four entries. For example, name
        // "BSc" with no year gives [hash of "BSc", 0, …], and an absent year and a year of 0
        // produce the same entry.
        val name = savedState.get<Any?>("name") ?: 0
        val year = savedState.get<Any?>("year") ?: 0
        val document = savedState.get<Any?>("document") ?: 0
        val link = savedState.get<Any?>("link") ?: 0
        return listOf(
            name.hashCode(),
            year.hashCode(),
            document.hashCode(),
            link.hashCode()
        ).toString()
    }

    final override fun getYearError(): MutableLiveData<Boolean> {
        return yearErrorLiveData
    }

    final override fun onYearChanged(year: Int?) {
        savedState.set("year", year)
        // Editing the year clears the error flag set by onSaveClick, so the error shows only until
        // the user changes the field.
        savedState.set("yearError", false)
    }

    override fun onSaveClick() {
        val name = savedState.get<Any?>("name") as String?
        val nonEmptyName = if (name != null) {
            if (name.isNotEmpty()) {
                name
            } else {
                null
            }
        } else {
            null
        }
        val year = savedState.get<Any?>("year") as Int?
        val document = savedState.get<Any?>("document") as DocumentImages?
        val link = savedState.get<Any?>("link") as String?
        var hasError = false
        // All three checks run before anything is saved, so every invalid field gets its error
        // flag at once. A diploma needs either an uploaded document or a non-empty link.
        if (nonEmptyName == null) {
            savedState.set("nameError", true)
            hasError = true
        }
        if (year == null) {
            savedState.set("yearError", true)
            hasError = true
        }
        if (document == null && (link == null || link.isEmpty())) {
            savedState.set("linkError", true)
            hasError = true
        }
        if (!hasError) {
            val editingDiplomaId = diplomaId
            // Every diploma is converted to CvDiploma. Untouched ones keep their stored values and
            // the matching one takes the edited values; for example, editing id 7 in [5, 7] yields
            // [5 unchanged, 7 edited].
            val editedDiplomas = diplomas
                .map { diploma ->
                    val isEditedDiploma = editingDiplomaId != null
                            && diploma.diplomaId == editingDiplomaId
                    if (isEditedDiploma) {
                        CvDiploma(
                            editingDiplomaId,
                            nonEmptyName,
                            document?.urlOriginal,
                            link,
                            year
                        )
                    } else {
                        CvDiploma(
                            diploma.diplomaId,
                            diploma.certificate?.name,
                            diploma.certificate?.images?.urlOriginal,
                            diploma.certificate?.link,
                            diploma.certificate?.year
                        )
                    }
                }
                .toMutableList()
            // With no diplomaId the new diploma is appended at the end with a null id.
            if (editingDiplomaId == null) {
                editedDiplomas.add(
                    CvDiploma(
                        null,
                        nonEmptyName,
                        document?.urlOriginal,
                        link,
                        year
                    )
                )
            }
            saveDiplomas(ArrayList(editedDiplomas))
        }
    }

    final override fun onRemoveClick() {
        val editingDiplomaId = diplomaId
        // An unsaved diploma has nothing to delete, so removing it just leaves the screen.
        if (editingDiplomaId == null) {
            router.finishSelection()
            return
        }
        // mapNotNull drops the entry with the editing id and copies the rest in their original
        // order.
        val editedDiplomas = diplomas.mapNotNull { diploma ->
            if (diploma.diplomaId == editingDiplomaId) {
                null
            } else {
                CvDiploma(
                    diploma.diplomaId,
                    diploma.certificate?.name,
                    diploma.certificate?.images?.urlOriginal,
                    diploma.certificate?.link,
                    diploma.certificate?.year
                )
            }
        }
        saveDiplomas(ArrayList(editedDiplomas))
    }

    abstract fun saveDiplomas(diplomas: ArrayList<CvDiploma>)

    final override fun getYear(): MutableLiveData<Int?> {
        return yearLiveData
    }

    fun onCloseClick() {
        router.finishSelection()
    }
}
