package app.resume.experience

import androidx.lifecycle.MutableLiveData as C_2
import ru.melrivel.app2.shared.core.vm.BaseViewModel
import app.soltara.TextInputView
import java.util.Calendar
import ru.melrivel.app2.components.ui.view.datepicker.DatePickerView
import ru.melrivel.app2.components.models.cv.DataCvExperience
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.resume.ui.experience.ExperienceField

abstract class ExperienceFormViewModel(
    private val experienceIndex: Int,
    private val experience: DataCvExperience?,
    private val experienceList: List<DataCvExperience>,
    private val navigator: TextInputView,
) : BaseViewModel(), ExperienceViewModel {
    /**
     * The value is true when an existing experience is passed in, which means it is not new.
     */
    override val isNewExperience = C_2<Boolean>(experience != null)

    override val position = C_2<String?>(experience?.position)
    override val company = C_2<String?>(experience?.companyName)
    override val city = C_2<String?>(experience?.city)
    override val startDate = C_2<Long?>(experience?.startedAt)
    /**
     * An existing experience with no finish date starts out as current work. A new form starts
     * with this false.
     */
    override val stillWorking = C_2<Boolean>(experience != null && experience.finishedAt == null)
    override val endDate = C_2<Long?>(experience?.finishedAt)
    override val description = C_2<String?>(experience?.comment)

    override val startDatePickerEvent = SingleLiveEvent<DatePickerView.DatePickerRange>()
    override val endDatePickerEvent = SingleLiveEvent<DatePickerView.DatePickerRange>()
    override val closeEvent = SingleLiveEvent<Unit>()
    override val errors = C_2<Map<ExperienceField, String>>()

    init {
        // Holds the hash of the initial field values, so later edits can be compared with it.
        stateKey = computeStateKey()
    }

    abstract fun saveExperience(experiences: ArrayList<DataCvExperience>, selectedExperienceItem: DataCvExperience?)

    /**
     * Closing is ignored while loading is in progress, so a save already under way finishes first.
     */
    override fun emitCloseEvent() {
        if (loading().d() == true) return

        closeEvent.m(Unit)
    }

    override fun showStartDatePicker() {
        val range = DatePickerView.DatePickerRange(startDate.d(), minDate = startDate.d())
        startDatePickerEvent.m(range)
    }

    override fun showEndDatePicker() {
        val range = DatePickerView.DatePickerRange(maxDate = endDate.d(), minDate = startDate.d())

        endDatePickerEvent.m(range)
    }

    /**
     * The Calendar is cleared first, so the value is midnight on the first day of the month in the
     * default time zone. The month is 0-based: 2020 and 0 give 1 January 2020.
     */
    override fun setStartDate(year: Int, month: Int) {
        val millis = Calendar.getInstance().apply {
            clear()
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
        }.timeInMillis
        startDate.m(millis)
        clearError(ExperienceField.START_WORK)
    }

    override fun setEndDate(year: Int, month: Int) {
        val millis = Calendar.getInstance().apply {
            clear()
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
        }.timeInMillis
        endDate.m(millis)
        clearError(ExperienceField.END_WORK)
    }

    /**
     * Ticking "still working" clears the end date. Unticking it does not restore the old value.
     */
    override fun setStillWorking(value: Boolean) {
        stillWorking.m(value)
        if (value) {
            endDate.m(null)
            clearError(ExperienceField.END_WORK)
        }
    }

    override fun setCompany(value: String) {
        company.m(value)
        clearError(ExperienceField.COMPANY)
    }

    override fun setPosition(value: String) {
        position.m(value)
        clearError(ExperienceField.POSITION)
    }

    override fun setCity(value: String) {
        city.m(value)
        clearError(ExperienceField.CITY)
    }

    override fun save() {
        if (loading().d() == true) return

        val start = startDate.d()
        val finish = endDate.d()
        val resultCompany = company.d()
        val resultPosition = position.d()
        val resultCity = city.d()
        val errors = mutableMapOf<ExperienceField, String>()
        // A single space is used as the error text. This marks the field as invalid without
        // showing any message.
        if (start == null) errors[ExperienceField.START_WORK] = " "
        // A missing end date is an error only if stillWorking is false, not when it is null.
        if (finish == null && stillWorking.d() == false) errors[ExperienceField.END_WORK] = " "
        if (resultCompany.isNullOrBlank()) errors[ExperienceField.COMPANY] = " "
        if (resultPosition.isNullOrBlank()) errors[ExperienceField.POSITION] = " "
        if (resultCity.isNullOrBlank()) errors[ExperienceField.CITY] = " "
        if (errors.isNotEmpty()) {
            this.errors.m(errors)
            return
        }

        val resultDescription = description.d()
        val item = DataCvExperience(
            startedAt = start,
            finishedAt = finish,
            companyName = resultCompany,
            position = resultPosition,
            city = resultCity,
            comment = resultDescription,
        )
        // Works on a copy, so experienceList itself is never changed.
        val experiences = ArrayList(experienceList)

        // When editing, the entry at experienceIndex is replaced with a copy that keeps its other
        // fields. saveExperience still receives the new item, not the copy.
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
     * Only existing experiences can be deleted. A null selected item tells saveExperience that
     * this was a removal.
     */
    override fun deleteExperience() {
        val exp = experience
        if (exp != null) {
            val experiences = ArrayList(experienceList)
            experiences.removeAt(experienceIndex)
            saveExperience(experiences, null)
        }
    }

    override fun clearStartDate() {
        startDate.m(null)
        clearError(ExperienceField.START_WORK)
    }

    override fun clearEndDate() {
        endDate.m(null)
        clearError(ExperienceField.END_WORK)
    }

    override fun clearCompany() {
        company.m(null)
        clearError(ExperienceField.COMPANY)
    }

    override fun clearPosition() {
        position.m(null)
        clearError(ExperienceField.POSITION)
    }

    override fun clearCity() {
        city.m(null)
        clearError(ExperienceField.CITY)
    }

    override fun saveCompany() {
        val text = company.d()
        navigator.showLastName(text)
    }

    override fun savePosition() {
        val text = position.d()
        navigator.showEmail(text)
    }

    override fun saveCity() {
        val text = city.d()
        navigator.showPhone(text)
    }

    override fun saveDescription() {
        val text = description.d()
        navigator.showFirstName(text)
    }

    /**
     * A new map is published only when the field actually has an error, so observers are not
     * notified for no change.
     */
    fun clearError(field: ExperienceField) {
        if (errors.d()?.containsKey(field) == true) {
            errors.m(errors.d()?.toMutableMap()?.apply { remove(field) })
        }
    }

    /**
     * Builds the string form of a list of value hashes in field order. Nulls hash to 0, so a null
     * field and a field whose value hashes to 0 give the same key.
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
        return values.map { it.d().hashCode() }.toString()
    }
}
