package app.resume.experience

import androidx.lifecycle.LiveData
import ru.melrivel.app2.components.ui.view.datepicker.DatePickerView
import ru.melrivel.app2.shared.resume.ui.experience.ExperienceField

/**
 * The work-experience form: field values, pickers, errors and dialogs as LiveData, and the
 * actions of its fields and buttons. [ExperienceFormViewModel] holds the form; a screen's view
 * model adds how it is shown and saved.
 */
interface ExperienceFormActions {
    val isNewExperience: LiveData<Boolean>
    val position: LiveData<String?>
    val company: LiveData<String?>
    val city: LiveData<String?>
    val startDate: LiveData<Long?>
    val stillWorking: LiveData<Boolean>
    val endDate: LiveData<Long?>
    val description: LiveData<String?>
    val startDatePickerEvent: LiveData<DatePickerView.DatePickerUpdateData>
    val endDatePickerEvent: LiveData<DatePickerView.DatePickerUpdateData>
    val closeEvent: LiveData<Unit>
    val deleteDialogEvent: LiveData<Unit>
    val errors: LiveData<Map<ExperienceField, String>>

    /** The screen was shown to the user. */
    fun onShowPage()

    /** Leaves the screen without saving. */
    fun navigateBack()

    fun emitCloseEvent()

    fun showStartDatePicker()

    fun showEndDatePicker()

    fun setStartDate(year: Int, month: Int)

    fun setEndDate(year: Int, month: Int)

    fun setStillWorking(value: Boolean)

    fun setCompany(value: String)

    fun setPosition(value: String)

    fun setCity(value: String)

    fun save()

    fun showCompletelyDeleteDialog()

    fun deleteExperience()

    fun clearStartDate()

    fun clearEndDate()

    fun clearCompany()

    fun clearPosition()

    fun clearCity()

    fun saveCompany()

    fun savePosition()

    fun saveCity()

    fun saveDescription()
}
