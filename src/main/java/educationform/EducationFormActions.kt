/*
 * The view observes the LiveData properties for values, errors and picker requests, and reports
 * user input through the setters and the button actions. The interface fixes only this contract,
 * not how values are checked or stored.
 */
package educationform

import androidx.lifecycle.LiveData
import java.util.Optional
import ru.melrivel.app2.components.models.education.DataEducationLevel
import ru.melrivel.app2.components.ui.view.datepicker.DatePickerView
import ru.melrivel.app2.features.resume.create.domain.entity.education.EducationLevelsDialogEntity
import ru.melrivel.app2.features.resume.create.ui.education.ResumeEducationField

/**
 * The education form: field values, errors and pickers as LiveData, and the actions of its
 * fields and buttons.
 */
interface EducationFormActions {
    val dataLoaded: LiveData<Boolean>
    val educationLevel: LiveData<DataEducationLevel>
    val institutionName: LiveData<String>
    val speciality: LiveData<String>
    val finished: LiveData<Int>
    /**
     * Errors map each form field to its message, and the type allows null as well as an empty map.
     */
    val errors: LiveData<Map<ResumeEducationField, String>?>
    val datePicker: LiveData<DatePickerView.DatePickerUpdateData>
    /**
     * The levels data is wrapped in Optional, so an empty value can be emitted as well as a
     * present one.
     */
    val educationLevels: LiveData<Optional<EducationLevelsDialogEntity>>
    val editMode: LiveData<Boolean>
    val finishEvent: LiveData<Unit>

    fun onEducationLevelClick()

    fun setEducationLevel(level: DataEducationLevel?)

    fun finish()

    fun showFinishedDatePicker()

    fun setFinished(finished: Int)

    fun setSpeciality(speciality: String?)

    fun setInstitutionName(institutionName: String?)

    fun save()

    fun delete()
}
