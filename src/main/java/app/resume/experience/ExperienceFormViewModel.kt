/*
 * Holds the editable state of one work-experience entry as LiveData fields seeded from an existing
 * entry, validates it on save and hands the full updated list to a subclass through
 * saveExperience. Each setter and clear method updates one field and drops that field's error, so
 * errors from a failed save go away as the user edits. save and emitCloseEvent do nothing while
 * loading is in progress. The date pickers are opened through one-time events whose bounds keep
 * the start and end dates from crossing. The save* text methods open coordinator screens instead
 * of storing anything.
 */
package app.resume.experience

import androidx.lifecycle.MutableLiveData
import editing.BaseEditViewModel
import ru.melrivel.app2.shared.resume.navigation.ExperienceCoordinator
import java.util.Calendar
import closable.BackClickListener
import ru.melrivel.app2.components.ui.view.datepicker.DatePickerView
import ru.melrivel.app2.components.models.cv.DataCvExperience
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.resume.ui.experience.ExperienceField

/**
 * experienceIndex is the position of experience in experienceList and is read only when experience
 * is non-null, by save and deleteExperience.
 */
abstract class ExperienceFormViewModel(
    private val experienceIndex: Int,
    protected val experience: DataCvExperience?,
    protected val experienceList: List<DataCvExperience>,
    protected val navigator: ExperienceCoordinator,
) : BaseEditViewModel(), ExperienceFormActions, BackClickListener {
    override val isNewExperience = MutableLiveData<Boolean>(experience != null)

    override val position = MutableLiveData<String?>(experience?.position)
    override val company = MutableLiveData<String?>(experience?.companyName)
    override val city = MutableLiveData<String?>(experience?.city)
    override val startDate = MutableLiveData<Long?>(experience?.startedAt)
    /**
     * Starts true only for an existing entry without a finish date, so a new entry needs an end
     * date until the user ticks still-working.
     */
    override val stillWorking = MutableLiveData<Boolean>(experience != null && experience.finishedAt == null)
    override val endDate = MutableLiveData<Long?>(experience?.finishedAt)
    override val description = MutableLiveData<String?>(experience?.comment)

    /**
     * SingleLiveEvent fields signal one-time screen actions: the two pickers, closing the form and
     * the delete confirmation.
     */
    override val startDatePickerEvent = SingleLiveEvent<DatePickerView.DatePickerUpdateData>()
    override val endDatePickerEvent = SingleLiveEvent<DatePickerView.DatePickerUpdateData>()
    override val closeEvent = SingleLiveEvent<Unit>()
    override val deleteDialogEvent = SingleLiveEvent<Unit>()
    /**
     * Maps each invalid field to its message; save sets the whole map and clearError removes one
     * field at a time.
     */
    override val errors = MutableLiveData<Map<ExperienceField, String>>()

    /**
     * Property initialisers and init blocks run in declaration order, so the key is computed from
     * the starting values set above.
     */
    init {
        stateKey = computeStateKey()
    }

    /**
     * Receives the whole new list and the entry built from the form, or null after a deletion.
     */
    abstract fun saveExperience(experiences: ArrayList<DataCvExperience>, selectedExperienceItem: DataCvExperience?)

    override fun emitCloseEvent() {
        if (isLoading().value == true) return

        closeEvent.value = Unit
    }

    /** Back (the system back and the toolbar's arrow of the screen) closes the form as [emitCloseEvent] does. */
    override fun onBackClick() = emitCloseEvent()

    /**
     * The start picker is capped at the current end date and the end picker floored at the start
     * date, so the chosen dates cannot cross.
     */
    override fun showStartDatePicker() {
        val range = DatePickerView.DatePickerUpdateData(currentDate = startDate.value, maxDate = endDate.value)
        startDatePickerEvent.value = range
    }

    override fun showEndDatePicker() {
        val range = DatePickerView.DatePickerUpdateData(currentDate = endDate.value, minDate = startDate.value)

        endDatePickerEvent.value = range
    }

    /**
     * clear resets every field first, so the result is midnight on the first of the month in the
     * default time zone; month is zero-based, so (2020, 0) is January 2020.
     */
    override fun setStartDate(year: Int, month: Int) {
        val millis = Calendar.getInstance().apply {
            clear()
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
        }.timeInMillis
        startDate.value = millis
        clearError(ExperienceField.START_WORK)
    }

    /**
     * Same month-start conversion as setStartDate.
     */
    override fun setEndDate(year: Int, month: Int) {
        val millis = Calendar.getInstance().apply {
            clear()
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
        }.timeInMillis
        endDate.value = millis
        clearError(ExperienceField.END_WORK)
    }

    override fun setStillWorking(value: Boolean) {
        stillWorking.value = value
        // Turning still-working on drops the end date and its error; turning it off does not
        // restore a date, so save will then ask for one.
        if (value) {
            endDate.value = null
            clearError(ExperienceField.END_WORK)
        }
    }

    override fun setCompany(value: String) {
        company.value = value
        clearError(ExperienceField.COMPANY)
    }

    override fun setPosition(value: String) {
        position.value = value
        clearError(ExperienceField.POSITION)
    }

    override fun setCity(value: String) {
        city.value = value
        clearError(ExperienceField.CITY)
    }

    override fun save() {
        if (isLoading().value == true) return

        val start = startDate.value
        val finish = endDate.value
        val resultCompany = company.value
        val resultPosition = position.value
        val resultCity = city.value
        // Each missing required value maps its field to a one-space message, and description is
        // optional; a blank company with no start date gives START_WORK and COMPANY.
        val errors = mutableMapOf<ExperienceField, String>()
        if (start == null) errors[ExperienceField.START_WORK] = " "
        if (finish == null && stillWorking.value == false) errors[ExperienceField.END_WORK] = " "
        if (resultCompany.isNullOrBlank()) errors[ExperienceField.COMPANY] = " "
        if (resultPosition.isNullOrBlank()) errors[ExperienceField.POSITION] = " "
        if (resultCity.isNullOrBlank()) errors[ExperienceField.CITY] = " "
        // Any error stops the save and publishes every error at once, replacing the earlier map.
        if (errors.isNotEmpty()) {
            this.errors.value = errors
            return
        }

        val resultDescription = description.value
        val item = DataCvExperience(
            // A new entry has no id until the server saves it
            id = null,
            startedAt = start,
            finishedAt = finish,
            companyName = resultCompany,
            position = resultPosition,
            city = resultCity,
            comment = resultDescription,
        )
        // Only the copy is changed, so experienceList keeps the list as it was passed in.
        val experiences = ArrayList(experienceList)

        // An edit replaces the entry at experienceIndex with a copy that keeps its id, while a new
        // entry is appended; either way saveExperience gets item, whose id is null, not the edited
        // copy.
        if (experience != null) {
            val mutatedItem = experience.copy(
                startedAt = start,
                finishedAt = finish,
                companyName = resultCompany,
                position = resultPosition,
                city = resultCity,
                comment = resultDescription,
            )
            experiences[experienceIndex] = mutatedItem
        } else {
            experiences.add(item)
        }

        saveExperience(experiences, item)
    }

    /**
     * Only an existing entry is removed; removeAt shifts later entries down by one index, and for
     * a new entry nothing happens.
     */
    override fun deleteExperience() {
        val exp = experience
        if (exp != null) {
            val experiences = ArrayList(experienceList)
            experiences.removeAt(experienceIndex)
            saveExperience(experiences, null)
        }
    }

    /**
     * Asks the screen to confirm that the experience is to be deleted completely; the
     * confirmation calls [deleteExperience].
     */
    override fun showCompletelyDeleteDialog() {
        deleteDialogEvent.value = Unit
    }

    override fun clearStartDate() {
        startDate.value = null
        clearError(ExperienceField.START_WORK)
    }

    override fun clearEndDate() {
        endDate.value = null
        clearError(ExperienceField.END_WORK)
    }

    override fun clearCompany() {
        company.value = null
        clearError(ExperienceField.COMPANY)
    }

    override fun clearPosition() {
        position.value = null
        clearError(ExperienceField.POSITION)
    }

    override fun clearCity() {
        city.value = null
        clearError(ExperienceField.CITY)
    }

    /**
     * Opens the company suggester seeded with the current text, which may be null; the three
     * methods below do the same for their own fields.
     */
    override fun saveCompany() {
        val text = company.value
        navigator.openCompanySuggester(text)
    }

    override fun savePosition() {
        val text = position.value
        navigator.openPositionSuggester(text)
    }

    override fun saveCity() {
        val text = city.value
        navigator.openCitySuggester(text)
    }

    override fun saveDescription() {
        val text = description.value
        navigator.openComment(text)
    }

    /**
     * The map is replaced rather than changed in place, so observers receive a new value; nothing
     * is posted when the field has no error.
     */
    fun clearError(field: ExperienceField) {
        if (errors.value?.containsKey(field) == true) {
            errors.value = errors.value?.toMutableMap()?.apply { remove(field) }
        }
    }

    /**
     * Joins the hash codes of the six editable values into a string; null values hash to 0, so an
     * empty form gives "[0, 0, 0, 0, 0, 0]", and stillWorking is not part of the key.
     */
    override fun computeStateKey(): String {
        val values = listOf(
            position,
            company,
            city,
            startDate,
            endDate,
            description,
        )
        return values.map { it.value.hashCode() }.toString()
    }
}
