/*
 * Backs a form that adds or edits one education entry of a resume, keeping each field in the
 * SavedStateHandle so values survive recreation. On first creation it loads the whole education
 * list once, stores it, and fills the fields from the entry at educationIndex; a null index means
 * a new entry. The setters write back to the handle and drop that field's error. save validates
 * the fields, merges the entry into the stored list and hands the full list to the subclass's
 * saveEducations; delete removes the entry and does the same.
 */
package ru.melrivel.app2.shared.resume.presentation.education

import io.reactivex.Observable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import educationform.EducationFormActions
import ru.melrivel.app2.features.resume.create.domain.entity.education.EducationLevelsDialogEntity
import io.reactivex.rxkotlin.subscribeBy
import app.network3.ApiErrorParser
import app.resources.ResourceProvider
import cache.ResumeCacheUseCase
import app.soltara.ResumeWizardView
import rxutils.addDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.R
import app.viewmodel.BackHandlingViewModel
import java.util.Calendar
import java.util.Optional
import ru.melrivel.app2.components.models.education.DataEducation
import ru.melrivel.app2.components.models.education.DataEducationLevel
import ru.melrivel.app2.components.ui.view.datepicker.DatePickerView
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.features.resume.create.ui.education.ResumeEducationField
import ru.melrivel.app2.features.resume.create.ui.education.ResumeEducationField.EDUCATION_LEVEL
import ru.melrivel.app2.features.resume.create.ui.education.ResumeEducationField.FINISHED_AT
import ru.melrivel.app2.features.resume.create.ui.education.ResumeEducationField.INSTITUTION_NAME
import ru.melrivel.app2.features.resume.create.ui.education.ResumeEducationField.SPECIALITY

abstract class BaseEducationViewModel(
    private val educationIndex: Int?,
    private val savedStateHandle: SavedStateHandle,
    analyticsScreenName: String,
    screenSource: String?,
    educationsSource: Observable<List<DataEducation>>,
    resumeWizardView: ResumeWizardView,
    private val interactor: ResumeCacheUseCase,
    initialResumeId: Int?,
    private val resourceManager: ResourceProvider
) : BackHandlingViewModel(
    analyticsScreenName,
    initialResumeId,
    screenSource,
    resumeWizardView
), EducationFormActions {

    /**
     * These five LiveData objects are backed by SavedStateHandle keys, so writing a key, as the
     * setters do, updates them. The LiveData fields declared after them live only in memory and
     * start over on recreation.
     */
    final override val dataLoaded = savedStateHandle.getLiveData<Boolean>(KEY_DATA_LOADED)
    final override val educationLevel = savedStateHandle.getLiveData<DataEducationLevel>(KEY_EDUCATION_LEVEL)
    final override val institutionName = savedStateHandle.getLiveData<String>(KEY_INSTITUTION_NAME)
    final override val speciality = savedStateHandle.getLiveData<String>(KEY_SPECIALITY)
    final override val finished = savedStateHandle.getLiveData<Int>(KEY_FINISHED)
    final override val errors = MutableLiveData<Map<ResumeEducationField, String>?>()
    final override val datePicker = MutableLiveData<DatePickerView.DatePickerUpdateData>()
    final override val educationLevels = MutableLiveData<Optional<EducationLevelsDialogEntity>>()
    /**
     * Fixed at construction: true exactly when an index into the stored list was given.
     */
    final override val editMode = MutableLiveData(educationIndex != null)
    final override val finishEvent = SingleLiveEvent<Unit>()

    // Fields that may stay empty for the education level with the given id
    private val optionalFieldsByLevel = mapOf(5 to setOf(SPECIALITY, INSTITUTION_NAME))

    /**
     * Joins the hash codes of the four field values, with 0 for null, into a list string; for
     * example, an empty form with only the year 2020 set gives "[0, 0, 0, 2020]". The init block
     * stores this in searchText once the data is loaded.
     */
    final override val defaultSearchText: String
        get() = listOf(educationLevel, institutionName, speciality, finished)
            .map { it.value?.hashCode() ?: 0 }
            .toString()

    init {
        // The flag is kept in saved state, so after recreation the load is skipped and the fields
        // keep what the user entered.
        if (savedStateHandle.get<Boolean>(KEY_DATA_LOADED) != true) {
            isLoading.value = true
            // Only the first emission is used, and a source that completes without emitting yields
            // an empty list. On success the list is stored, the fields are filled from the indexed
            // entry (or left null for a new entry), and the loaded flag is set last.
            disposables.addDisposable(
                educationsSource.first(emptyList())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally { isLoading.value = false }
                    .subscribeBy(
                        // Without the stored list a save would overwrite the other educations, so the form closes
                        onError = {
                            apiV4Error.value = ApiErrorParser.parse(it)
                            navigateBack()
                        },
                        onSuccess = { educationList ->
                            savedStateHandle[KEY_EDUCATION_LIST] = educationList

                            val index = educationIndex
                            val education = if (index != null) educationList[index] else null

                            setInstitutionName(education?.name)
                            setSpeciality(education?.speciality)
                            savedStateHandle[KEY_FINISHED] = education?.finishedAt
                            savedStateHandle[KEY_EDUCATION_LEVEL] = education?.level
                            savedStateHandle[KEY_DATA_LOADED] = true

                            searchText = defaultSearchText
                        }
                    )
            )
        }
    }

    /**
     * Loads the levels on the io scheduler and handles the result on the main thread, offering the
     * currently selected level as the dialog's initial choice.
     */
    override fun onEducationLevelClick() {
        disposables.addDisposable(
            interactor.repository.getEducationLevels(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { error ->
                        apiV4Error.value = ApiErrorParser.parse(error)
                        educationLevels.value = Optional.empty()
                    },
                    onSuccess = { levels ->
                        val initialLevel = educationLevel.value
                        val containsEducationLevel = levels.contains(initialLevel)
                        val educationLevels = levels.toMutableList()
                        if (initialLevel != null && !containsEducationLevel) {
                            // Appends the current level so it still appears in the dialog when the
                            // fetched list no longer contains it.
                            educationLevels.add(initialLevel)
                        }
                        if (educationLevels.isNotEmpty()) {
                            this.educationLevels.value = Optional.of(EducationLevelsDialogEntity(educationLevels, initialLevel))
                        } else {
                            // Both an empty level list and a failed request end with
                            // Optional.empty().
                            this.educationLevels.value = Optional.empty()
                        }
                    }
                )
        )
    }

    /**
     * Writing the key updates educationLevel through the handle; the field's error is dropped as
     * soon as the user changes the value.
     */
    final override fun setEducationLevel(level: DataEducationLevel?) {
        savedStateHandle[KEY_EDUCATION_LEVEL] = level
        clearError(ResumeEducationField.EDUCATION_LEVEL)
    }

    override fun finish() {
        // Ignored while the initial list is still loading.
        if (isLoading.value == true) return
        finishEvent.value = Unit
    }

    /**
     * The picker opens at the present moment with its year replaced by the stored year, or at the
     * present moment if no year is stored.
     */
    override fun showFinishedDatePicker() {
        val selectedDate = finished.value?.let {
            Calendar.getInstance()
                .apply { set(Calendar.YEAR, it) }
                .timeInMillis
        } ?: System.currentTimeMillis()
        // clear() resets every calendar field, so the limit is midnight on 1 January ten years
        // ahead; in 2024 that is the start of 2034.
        val maxDate = Calendar.getInstance()
            .apply { val year = get(Calendar.YEAR); clear(); set(Calendar.YEAR, year + 10) }
            .timeInMillis
        datePicker.value =
            DatePickerView.DatePickerUpdateData(maxDate = maxDate, currentDate = selectedDate)
    }

    final override fun setFinished(finished: Int) {
        savedStateHandle[KEY_FINISHED] = finished
        clearError(ResumeEducationField.FINISHED_AT)
    }

    final override fun setSpeciality(speciality: String?) {
        savedStateHandle[KEY_SPECIALITY] = speciality
        clearError(ResumeEducationField.SPECIALITY)
    }

    final override fun setInstitutionName(institutionName: String?) {
        savedStateHandle[KEY_INSTITUTION_NAME] = institutionName
        clearError(ResumeEducationField.INSTITUTION_NAME)
    }

    private fun clearError(field: ResumeEducationField) {
        val errorsValue = errors
        // Publishes a new map only when the field actually had an error, so observers are not
        // notified when nothing changed.
        if (errorsValue.value?.containsKey(field) == true) {
            // Works on a copy, so the map held by the LiveData is never changed in place.
            val newErrors = errorsValue.value?.toMutableMap()
            newErrors?.remove(field)
            errors.value = newErrors
        }
    }

    /**
     * A field that is missing gets an error unless optionalFieldsByLevel exempts it for the
     * selected level id. A null or unlisted level id falls back to the empty set, which makes all
     * four fields required.
     */
    override fun save() {
        val errorMap = when {
            else -> {
                val newErrorMap = mutableMapOf<ResumeEducationField, String>()
                val levelId = educationLevel.value?.id

                // With level id 5, an empty institution name passes; with any other id, it adds an
                // error.
                if (institutionName.value.isNullOrEmpty() &&
                    !optionalFieldsByLevel.getOrDefault(levelId, emptySet()).contains(INSTITUTION_NAME)
                ) {
                    newErrorMap.putErrorMessage(INSTITUTION_NAME)
                }
                if (educationLevel.value == null) {
                    newErrorMap.putErrorMessage(EDUCATION_LEVEL)
                }
                if (speciality.value.isNullOrEmpty() &&
                    !optionalFieldsByLevel.getOrDefault(levelId, emptySet()).contains(SPECIALITY)
                ) {
                    newErrorMap.putErrorMessage(SPECIALITY)
                }
                if (finished.value == null &&
                    !optionalFieldsByLevel.getOrDefault(levelId, emptySet()).contains(FINISHED_AT)
                ) {
                    newErrorMap.putErrorMessage(FINISHED_AT)
                }
                // Null means no errors, which lets the check below fall through to saving.
                newErrorMap.takeIf { it.isNotEmpty() }
            }
        }

        // Replaces the whole errors map, so errors for fields that are now filled disappear.
        if (errorMap is Map<ResumeEducationField, String>) {
            errors.value = errorMap
            return
        }

        // The id starts as null; an edited entry takes the original's id below, while a new entry
        // keeps null.
        val educationItem = DataEducation(
            id = null,
            name = institutionName.value ?: "",
            speciality = speciality.value,
            finishedAt = finished.value,
            level = educationLevel.value
        )
        // The list stored by the initial load; it is null while the load has not stored it.
        val educationList = savedStateHandle.get<List<DataEducation>>(KEY_EDUCATION_LIST)
        val updatedEducationList = if (educationList != null) {
            val updated = educationList.toMutableList()
            if (educationIndex != null) {
                val originalItem = educationList[educationIndex]
                // Replacing in place keeps both the position and the stored id; editing index 1 of
                // three entries leaves entries 0 and 2 untouched.
                updated[educationIndex] = educationItem.copy(id = originalItem.id)
            } else {
                updated.add(educationItem)
            }
            updated
        } else {
            // With no loaded list the new item becomes the only education.
            listOf(educationItem)
        }
        // false tells the subclass that this call comes from save, not delete.
        saveEducations(updatedEducationList, false)
    }

    final override fun delete() {
        var educationList = savedStateHandle.get<List<DataEducation>>(KEY_EDUCATION_LIST)
        educationList = when {
            // The entry is removed only when the index falls inside the stored list; with an index
            // of 3 and three entries, the next branch passes the list on unchanged.
            educationList != null && educationIndex != null && educationIndex < educationList.count() -> {
                educationList.toMutableList()
                    .apply {
                        removeAt(educationIndex)
                    }
            }
            educationList != null && educationIndex != null -> {
                educationList
            }
            else -> {
                // A missing list or missing index hands an empty list to saveEducations.
                emptyList()
            }
        }
        saveEducations(educationList, true)
    }

    /**
     * Receives the complete list to persist; delete is true only for calls from delete.
     */
    protected abstract fun saveEducations(educationList: List<DataEducation>, delete: Boolean)

    /**
     * Each message puts the field's label into the same blank-field template, so the four messages
     * differ only in the label.
     */
    private fun MutableMap<ResumeEducationField, String>.putErrorMessage(field: ResumeEducationField) {
        val stringResId = when (field) {
            INSTITUTION_NAME -> R.string.field_institution_name
            FINISHED_AT -> R.string.field_finished
            SPECIALITY -> R.string.field_speciality
            EDUCATION_LEVEL -> R.string.field_education_level
        }
        val name = resourceManager.getString(stringResId)
        put(field, resourceManager.getFormattedString(R.string.error_field_is_blank, name))
    }

    /**
     * Keys into the SavedStateHandle; renaming one means values saved under the old name are not
     * restored.
     */
    companion object {
        private const val KEY_EDUCATION_LIST = "educationList"
        private const val KEY_DATA_LOADED = "data_loaded"
        private const val KEY_EDUCATION_LEVEL = "education_level"
        private const val KEY_INSTITUTION_NAME = "institution_name"
        private const val KEY_SPECIALITY = "speciality"
        private const val KEY_FINISHED = "finished"
    }
}
