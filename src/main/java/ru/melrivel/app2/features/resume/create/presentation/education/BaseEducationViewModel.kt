/*
 * Backs a resume education form whose values are kept under string keys of a SavedStateHandle. On
 * first start it loads the whole education list, keeps it in saved state and fills the form from
 * the entry at educationIndex, or with nulls when a new entry is being created. Each setter uses
 * the same key as the matching observable field. Level suggestions and the finish-year picker are
 * sent out through LiveData. Saving or deleting checks the form and builds a new full list, then
 * passes it to the subclass through saveEducations.
 */
package ru.melrivel.app2.features.resume.create.presentation.education

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import app.network3.ApiErrorParser

import education.EducationViewModel

import errors.ErrorHandler

import fp.n_2

import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import java.util.Calendar
import java.util.Optional

import navigation.Router

import repository.EducationRepository

import ru.melrivel.app2.components.models.education.DataEducation
import ru.melrivel.app2.components.models.education.DataEducationLevel
import ru.melrivel.app2.components.ui.view.datepicker.DatePickerView
import ru.melrivel.app2.features.resume.create.ui.education.ResumeEducationField
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent

import selection.EducationLevelSelection

import ru.melrivel.app2.shared.core.vm.BaseViewModel

/**
 * A null educationIndex means a new entry is being created. Otherwise it is the position in the
 * loaded list of the entry being edited, and saveEducation and delete rely on that same position.
 */
abstract class BaseEducationViewModel(
    private val educationIndex: Int?,
    protected val savedStateHandle: SavedStateHandle,
    screenName: String,
    description: String,
    educationsSource: n_2<List<DataEducation>>,
    languageRouter: Router,
    protected val repository: EducationRepository,
    errorHandler: ErrorHandler,
) : BaseViewModel(
    screenName, errorHandler,
    description, languageRouter
),
    EducationViewModel {

    protected val dataLoaded = savedStateHandle.d<Boolean>(
        null,
        "data_loaded",
        false
    )
    protected val educationLevel = savedStateHandle.d<DataEducationLevel>(
        null,
        "education_level",
        false
    )
    protected val institutionName = savedStateHandle.d<String>(
        null,
        "institution_name",
        false
    )
    protected val speciality = savedStateHandle.d<String>(
        null,
        "speciality",
        false
    )
    protected val finished = savedStateHandle.d<Int>(
        null,
        "finished",
        false
    )

    val fieldErrors = MutableLiveData<Map<ResumeEducationField, String>>()
    val datePicker = MutableLiveData<DatePickerView.Params>()
    val suggestions = MutableLiveData<Optional<EducationLevelSelection>>()
    /**
     * Fixed at construction: true exactly when an educationIndex was given.
     */
    val isEditMode = MutableLiveData<Boolean>(educationIndex != null)
    val closeEvent = SingleLiveEvent<Unit>()

    // Fields that are not required for the given education level id
    private val fieldsToHide = mapOf(
        5 to setOf(
            ResumeEducationField.SPECIALITY,
            ResumeEducationField.INSTITUTION_NAME
        )
    )

    init {
        // The load is skipped when the saved state already marks the data as loaded, so a
        // ViewModel rebuilt from that state keeps the user's edits instead of overwriting them.
        if (savedStateHandle.b<Boolean>("data_loaded") != true) {
            loading.m(true)

            educationsSource
                .f(emptyList())
                .doFinally { loading.m(false) }
                .subscribeBy(
                    onError = {
                        apiError.m(ApiErrorParser.parse(it))
                        closeEvent.m(Unit)
                    },
                    onSuccess = { educationList ->
                        savedStateHandle.e(educationList, "educationList")
                        savedStateHandle.e(true, "data_loaded")

                        val educationResponse: DataEducation? = educationIndex?.let {
                            // An index past the end of the loaded list would throw here, inside
                            // onSuccess.
                            educationList[it]
                        }
                        setInstitutionName(educationResponse?.institutionName)
                        setSpeciality(educationResponse?.speciality)
                        savedStateHandle.e(educationResponse?.finishedYear, "finished")
                        savedStateHandle.e(educationResponse?.level, "education_level")
                        initialStateKey = stateKey
                    }
                )
                .addTo(compositeDisposable)
        }
    }

    override fun getSuggestionsLive(): LiveData<Optional<EducationLevelSelection>> = suggestions

    override fun onEducationLevelClick() {
        repository
            .dataSource
            .getEducationLevels(false)
            .k(oq.a_2.b)
            .i(gp.a_2.a())
            .subscribeBy(
                onError = {
                    val error = ApiErrorParser.parse(it)
                    apiError.m(error)
                    suggestions.m(Optional.empty())
                },
                onSuccess = { educationsList ->
                    val list = educationsList.toMutableList()
                    educationLevel.value?.let { selectedItem ->
                        if (!educationsList.contains(selectedItem)) {
                            // The current choice is added when the fetched levels lack it, so it
                            // still appears in the picker. This relies on equality of
                            // DataEducationLevel.
                            list.add(selectedItem)
                        }
                    }
                    if (list.isNotEmpty()) {
                        suggestions.m(
                            Optional.of(
                                EducationLevelSelection(
                                    list,
                                    educationLevel.value
                                )
                            )
                        )
                    } else {
                        // An empty Optional is sent both on error and when no levels exist, so the
                        // observer gets a value either way.
                        suggestions.m(Optional.empty())
                    }
                }
            )
            .addTo(compositeDisposable)
    }

    override fun setInstitutionName(institutionName: String?) {
        savedStateHandle.e(institutionName, "institution_name")
    }

    override fun getFinishedLive() = finished

    override fun setFinishedYear(finishedYear: Int) {
        savedStateHandle.e(finishedYear, "finished")
    }

    override fun onBackPressed() {
        // Back is ignored while the initial load is running, so the screen cannot close halfway
        // through filling the form.
        if (loading.value == true) {
            return
        }

        closeEvent.m(Unit)
    }

    override fun getCloseEventLive(): SingleLiveEvent<Unit> = closeEvent

    override fun getDatePickerLive() = datePicker

    override fun getSpecialityLive() = speciality

    override fun onEducationLevelChanged(educationLevel: DataEducationLevel) {
        savedStateHandle.e(educationLevel, "education_level")

        // Errors are recomputed only once some are already shown, so picking a level never raises
        // errors before the first save. Switching to level id 5 clears the institution and
        // speciality errors.
        if (fieldErrors.value?.isNotEmpty() == true) {
            fieldErrors.m(collectFieldErrors() ?: mapOf())
        }
    }

    override fun getDataLoadedLive() = dataLoaded

    override fun saveEducation() {
        val errors = collectFieldErrors()
        if (errors != null) {
            fieldErrors.m(errors)
        } else {
            // A null institution name becomes an empty string. That case is only allowed when
            // level id 5 hides the field.
            val institutionName = this.institutionName.value.orEmpty()
            val speciality = speciality.value
            val level = educationLevel.value
            val finishedYear: Int? = finished.value
            val currentEducation = DataEducation(
                id = null,
                institutionName = institutionName,
                speciality = speciality,
                finishedYear = finishedYear,
                level = level
            )
            val educations = savedStateHandle.b<List<DataEducation>>("educationList")
                ?.toMutableList()
                ?.apply {
                    // When editing, the entry at the index is replaced but keeps its id. A new
                    // entry is appended with a null id. With no stored list the result is just the
                    // one new entry.
                    educationIndex?.let { index ->
                        val id = this[index].id
                        this[index] = DataEducation(
                            id = id,
                            institutionName = institutionName,
                            speciality = speciality,
                            finishedYear = finishedYear,
                            level = level
                        )
                    } ?: add(currentEducation)
                }
                ?: listOf(currentEducation)

            saveEducations(educations, isDeletion = false)
        }
    }

    override fun delete() {
        val educations = savedStateHandle.b<List<DataEducation>>("educationList")
            ?.let { list ->
                educationIndex?.let { index ->
                    if (index < list.size) {
                        // An index past the end leaves the list unchanged. Without an
                        // educationIndex the chain yields null, and orEmpty turns that into an
                        // empty list.
                        list.toMutableList().apply { removeAt(index) }
                    } else {
                        list
                    }
                }
            }
            .orEmpty()

        saveEducations(educations, isDeletion = true)
    }

    /**
     * Receives the complete list after the change, not just the edited entry. isDeletion tells the
     * subclass whether the list came from delete or from saveEducation.
     */
    abstract fun saveEducations(educations: List<DataEducation>, isDeletion: Boolean)

    override fun getEditModeLive() = isEditMode

    override fun getInstitutionNameLive() = institutionName

    override fun getEducationLevelLive() = educationLevel

    /**
     * With a stored year such as 2015, the picker opens on today's month, day and time in 2015.
     * With no year it opens on now.
     */
    override fun onFinishedClick() {
        val finishYear = finished.value
        val defaultMinDate =
            finishYear
                ?.let { year ->
                    val calendar = Calendar.getInstance()
                    calendar.set(Calendar.YEAR, year)
                    calendar.timeInMillis
                }
                ?: System.currentTimeMillis()

        val defaultMaxDate =
            Calendar
                .getInstance()
                .let { calendar ->
                    val currentYear = calendar.get(Calendar.YEAR)
                    // clear() is needed before the year is set so the maximum falls at midnight on
                    // the first day of the current year plus ten, not on today's day and time.
                    calendar.clear()
                    calendar.set(Calendar.YEAR, currentYear + 10)
                    calendar.timeInMillis
                }

        datePicker.m(
            DatePickerView.Params(
                maxDate = defaultMaxDate,
                date = defaultMinDate
            )
        )
    }

    override fun setSpeciality(speciality: String?) {
        savedStateHandle.e(speciality, "speciality")
    }

    override fun getFieldErrorsLive(): LiveData<Map<ResumeEducationField, String>> = fieldErrors

    /**
     * The order of this list fixes the order of the values in stateKey.
     */
    private val educationFields
        get() = listOf(educationLevel, institutionName, speciality, finished)

    // Hash snapshot of the form values, used to detect changes
    override val stateKey: String
        get() = educationFields.map { it.value?.hashCode() ?: 0 }.toString()

    /**
     * Each message is a single space, so the map only marks which fields are invalid. The result
     * is null when the form is valid. Otherwise the LinkedHashMap keeps the order institution,
     * level, speciality, finished.
     */
    private fun collectFieldErrors(): LinkedHashMap<ResumeEducationField, String>? {
        val errors = mutableMapOf<ResumeEducationField, String>()

        val educationLevelId = educationLevel.value?.id
        if (institutionName.value.isNullOrEmpty()) {
            val field = ResumeEducationField.INSTITUTION_NAME
            // A field is skipped only when the current level's id has an entry in fieldsToHide
            // that lists it. With no level selected, every field is still checked.
            if (fieldsToHide[educationLevelId]?.contains(field) != true) {
                errors[field] = " "
            }
        }

        if (educationLevel.value == null) {
            errors[ResumeEducationField.EDUCATION_LEVEL] = " "
        }

        if (speciality.value.isNullOrEmpty()) {
            val field = ResumeEducationField.SPECIALITY
            if (fieldsToHide[educationLevelId]?.contains(field) != true) {
                errors[field] = " "
            }
        }

        // No entry in fieldsToHide lists FINISHED_AT, so a missing year is flagged for level 5
        // too.
        if (finished.value == null) {
            val field = ResumeEducationField.FINISHED_AT
            if (fieldsToHide[educationLevelId]?.contains(field) != true) {
                errors[field] = " "
            }
        }

        return if (errors.isNotEmpty()) {
            LinkedHashMap(errors)
        } else {
            null
        }
    }
}
