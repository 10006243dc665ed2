package app.resume.diploma

import androidx.lifecycle.MutableLiveData as C_2
import androidx.lifecycle.SavedStateHandle as K_2
import app.data.cv.CvDiploma
import app.soltara.ResumeWizardView
import files.ResumeFileHelper
import messages.AutoresponseMessageSource
import app.takefile.TakeFileUseCase
import ru.melrivel.app2.components.models.resume.DocumentImages
import ru.melrivel.app2.shared.resume.domain.models.file.ResumeDiploma
import ru.melrivel.app2.shared.resume.presentation.file.BaseResumeFileViewModel
import settings.ResumeSettingsUseCase

abstract class DiplomaEditViewModel(
    private val savedState: K_2,
    private val diplomaId: Int?,
    private val diplomas: List<ResumeDiploma>,
    private val router: ResumeWizardView,
    fileHelper: ResumeFileHelper,
    takeFile: TakeFileUseCase,
    resumeSettings: ResumeSettingsUseCase,
    autoresponseMessageSource: AutoresponseMessageSource
) : BaseResumeFileViewModel(
    savedState,
    fileHelper,
    takeFile,
    resumeSettings,
    autoresponseMessageSource
), ScheduleClickListener {

    /**
     * Year, its error flag and canRemove are backed by saved state so they survive process death.
     */
    private val yearLiveData = savedState.c("year", true, null)
    private val yearErrorLiveData = savedState.c("yearError", true, false)
    private val canRemoveLiveData = savedState.c("canRemove", true, false)

    init {
        // Fields are seeded only when the saved diplomaId differs, so restored edits are not
        // overwritten on recreation.
        if (savedState.b("diplomaId") != diplomaId) {
            val diploma = if (diplomaId != null) {
                // An id that is not in diplomas is a hard failure, not an empty form.
                diplomas.firstOrNull { diploma -> diploma.diplomaId == diplomaId }
                    ?: throw NullPointerException("Document for id: $diplomaId not found")
            } else {
                null
            }
            savedState.e("document", diploma?.certificate?.images)
            savedState.e("name", diploma?.certificate?.name)
            savedState.e("year", diploma?.certificate?.year)
            savedState.e("diplomaId", diplomaId)
            savedState.e("link", diploma?.certificate?.link)
        }
        // The baseline hash is taken after seeding so that unchanged fields compare equal later.
        initialState = getStateHash()
        // Only an existing diploma, one with a non-null id, can be removed.
        savedState.e("canRemove", diplomaId != null)
    }

    final override fun getCanRemove(): C_2 {
        return canRemoveLiveData
    }

    // Hash codes of the editable fields, rendered as a string
    final override fun getStateHash(): String {
        // Missing fields hash as 0, so a null field and an absent key give the same hash.
        val name = savedState.b("name") ?: 0
        val year = savedState.b("year") ?: 0
        val document = savedState.b("document") ?: 0
        val link = savedState.b("link") ?: 0
        return listOf(
            name.hashCode(),
            year.hashCode(),
            document.hashCode(),
            link.hashCode()
        ).toString()
    }

    final override fun getYearError(): C_2 {
        return yearErrorLiveData
    }

    final override fun onYearChanged(year: Int?) {
        savedState.e("year", year)
        savedState.e("yearError", false)
    }

    /**
     * All three checks run before returning so that every invalid field shows its error at once.
     */
    override fun onSaveClick() {
        val name = savedState.b("name") as String?
        val nonEmptyName = if (name != null) {
            if (name.isNotEmpty()) {
                name
            } else {
                null
            }
        } else {
            null
        }
        val year = savedState.b("year") as Int?
        val document = savedState.b("document") as DocumentImages?
        val link = savedState.b("link") as String?
        var hasError = false
        if (nonEmptyName == null) {
            savedState.e("nameError", true)
            hasError = true
        }
        if (year == null) {
            savedState.e("yearError", true)
            hasError = true
        }
        // A diploma needs either an uploaded document or a non-empty link; either one is enough.
        if (document == null && (link == null || link.isEmpty())) {
            savedState.e("linkError", true)
            hasError = true
        }
        if (!hasError) {
            val editingDiplomaId = diplomaId
            // The whole list is rebuilt and saved, with only the edited entry replaced from form
            // values.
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
            // A new diploma has no id yet and is appended at the end.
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
        // With nothing saved there is nothing to delete, so removing just closes the screen.
        if (editingDiplomaId == null) {
            router.navigateBack()
            return
        }
        // Every diploma except the edited one is kept, and the reduced list is saved.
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

    final override fun getYear(): C_2 {
        return yearLiveData
    }

    final override fun onCloseClick() {
        router.navigateBack()
    }
}
