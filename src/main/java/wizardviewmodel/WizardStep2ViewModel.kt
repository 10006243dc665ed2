/*
 * The screen observes the field values, the picker events and the error map. It reports taps,
 * clears and choices back through the on… methods. The picked experience or education level comes
 * back through onExperienceSelected or onEducationLevelSelected, and a picked date through
 * onDateSelected.
 */
package wizardviewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.components.models.education.DataEducationLevel
import ru.melrivel.app2.components.models.experience.DataExperience
import ru.melrivel.app2.components.models.profile.DataGender
import ru.melrivel.app2.components.ui.lists.items.SelectableData
import ru.melrivel.app2.components.ui.view.datepicker.DatePickerView
import ru.melrivel.app2.features.resume.wizard.ui.step2.WizardResumeStep2Field
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import java.util.Date

/**
 * The resume wizard's main data step as its screen sees it: the fields' values, the pickers it
 * asks the screen to open, the field errors and the user's actions.
 */
internal interface WizardStep2ViewModel {
    /**
     * Declared MutableLiveData, so code holding the interface can also set these values, not just
     * observe them.
     */
    val birthDate: MutableLiveData<Date>
    val region: MutableLiveData<String>
    val citizenship: MutableLiveData<String>
    val position: MutableLiveData<String>
    val hasCitizenshipPermission: MutableLiveData<Boolean>
    /**
     * Kept as text, as onSalaryChanged receives it.
     */
    val salary: MutableLiveData<String>
    val hasPermission: MutableLiveData<Boolean>
    /**
     * Emitting asks the screen to open the date picker with this data. The answer returns through
     * onDateSelected.
     */
    val datePickerEvent: SingleLiveEvent<DatePickerView.DatePickerUpdateData>
    /**
     * The experience choices to offer, each wrapped as a selectable row.
     */
    val experienceEvent: SingleLiveEvent<List<SelectableData<DataExperience>>>
    val educationEvent: SingleLiveEvent<List<SelectableData<DataEducationLevel>>>
    /**
     * A resource id for the step's title, not the text itself.
     */
    val titleRes: MutableLiveData<Int>
    val gender: MutableLiveData<DataGender>
    val experience: MutableLiveData<DataExperience>
    val educationLevel: MutableLiveData<DataEducationLevel>
    /**
     * Error text for each field that has one. A field missing from the map has no error to show.
     */
    val errors: LiveData<Map<WizardResumeStep2Field, String>>

    fun onContinueClick()
    fun onCitizenshipClearClick()
    fun onCitizenshipClick()
    fun onSalaryClearClick()
    fun onHasPermissionChanged(permission: Boolean)
    fun onBirthDateClearClick()
    fun onBirthDateClick()
    fun onDateSelected(year: Int, month: Int, day: Int)
    fun onPositionClick()
    fun onRegionClearClick()
    fun onPositionClearClick()
    fun onRegionClick()
    fun onGenderSelected(gender: DataGender)
    fun onExperienceClick()
    fun onEducationLevelClick()
    fun onExperienceSelected(experience: DataExperience)
    fun onEducationLevelSelected(level: DataEducationLevel)
    fun onBackClick()
    fun onSalaryChanged(value: String)
}
