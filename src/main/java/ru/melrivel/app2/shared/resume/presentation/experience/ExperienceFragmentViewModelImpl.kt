/*
 * Holds the edit form for one work-experience entry as LiveData, seeded from the given experience,
 * or empty when it is null. Text fields go through the coordinator's suggesters and come back
 * through the set methods. Dates come through single-shot picker events and the on*Select
 * callbacks. onSaveClick validates the fields, then builds a new entry and a copied list, and
 * hands both to the abstract updateExperience. Deleting first emits a dialog event, and only
 * onDeleteConfirmClick removes the entry.
 */
package ru.melrivel.app2.shared.resume.presentation.experience

import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.components.models.cv.DataCvExperience
import ru.melrivel.app2.components.ui.view.datepicker.DatePickerView.DatePickerUpdateData
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.resume.navigation.ExperienceCoordinator
import ru.melrivel.app2.shared.resume.ui.experience.ExperienceField
import java.util.Calendar

/**
 * experienceId is the index of the edited entry within experienceList. It is used only when
 * experience is non-null.
 */
abstract class ExperienceFragmentViewModelImpl(
    val experienceId: Int,
    private val experience: DataCvExperience?,
    val experienceList: List<DataCvExperience>,
    val experienceCoordinator: ExperienceCoordinator
) : BaseViewModelImpl(),
    ExperienceFragmentViewModel {

    private val editModeLiveData = MutableLiveData(experience != null)
    private val positionLiveData = MutableLiveData(experience?.position)
    private val companyLiveData = MutableLiveData(experience?.companyName)
    private val cityLiveData = MutableLiveData(experience?.city)
    private val startWorkLiveData = MutableLiveData(experience?.startedAt)
    /**
     * "Until now" starts true only when editing an existing entry that has no finish date. A new
     * entry starts with it false.
     */
    private val workUntilNowLiveData = MutableLiveData(experience != null && null == experience.finishedAt)
    private val endWorkLiveData = MutableLiveData(experience?.finishedAt)
    private val commentLiveData = MutableLiveData(experience?.comment)
    private val showStartWorkPickerSingleLiveEvent = SingleLiveEvent<DatePickerUpdateData>()
    private val showEndWorkPickerSingleLiveEvent = SingleLiveEvent<DatePickerUpdateData>()
    private val showDeleteDialogSingleLiveEvent = SingleLiveEvent<Unit>()
    private val fieldErrorLiveData = MutableLiveData<List<ExperienceField>>()

    override fun onPositionClick() {
        experienceCoordinator.openPositionSuggester(position.value)
    }

    override fun onCompanyClick() {
        experienceCoordinator.openCompanySuggester(company.value)
    }

    override fun onEndWorkClick() {
        // The third argument falls back to the start date when no end date has been picked yet.
        val update = DatePickerUpdateData(startWork.value, null, endWork.value ?: startWork.value)
        showEndWorkPickerSingleLiveEvent.value = update
    }

    override fun onStartWorkClick() {
        val update = DatePickerUpdateData(null, endWork.value, startWork.value)
        showStartWorkPickerSingleLiveEvent.value = update
    }

    override fun onStartWorkSelect(year: Int, month: Int) {
        Calendar
            .getInstance()
            .apply {
                // clear() resets day, hour and the smaller fields, so the result is the first of
                // the month at midnight in the default time zone. month is zero-based: year 2020,
                // month 2 gives 1 March 2020.
                clear()
                set(Calendar.YEAR, year)
                set(Calendar.MONTH, month)
            }
            .apply {
                val date = timeInMillis
                startWorkLiveData.value = date
            }
    }

    override fun onEndWorkSelect(year: Int, month: Int) {
        Calendar
            .getInstance()
            .apply {
                clear()
                set(Calendar.YEAR, year)
                set(Calendar.MONTH, month)
            }
            .apply {
                val date = timeInMillis
                endWorkLiveData.value = date
            }
    }

    override fun onCommentClick() {
        experienceCoordinator.openComment(comment.value)
    }

    override fun onCityClick() {
        experienceCoordinator.openCitySuggester(city.value)
    }

    override fun onDeleteClick() {
        showDeleteDialogSingleLiveEvent.call()
    }

    override fun onSaveClick() {
        val startWork = startWork.value
        val endWork = endWork.value
        val company = company.value
        val position = position.value
        val city = city.value
        val fieldErrors = mutableListOf<ExperienceField>()
        if (null == startWork) {
            fieldErrors.add(ExperienceField.START_WORK)
        }
        // A missing end date counts as an error only when "until now" is explicitly false. A null
        // or true value passes.
        if (null == endWork && false == workUntilNow.value) {
            fieldErrors.add(ExperienceField.END_WORK)
        }
        // Blank text counts as missing. The comment is never validated.
        if (company.isNullOrBlank()) {
            fieldErrors.add(ExperienceField.COMPANY)
        }
        if (position.isNullOrBlank()) {
            fieldErrors.add(ExperienceField.POSITION)
        }
        if (city.isNullOrBlank()) {
            fieldErrors.add(ExperienceField.CITY)
        }
        if (fieldErrors.isNotEmpty()) {
            // On any error the list of invalid fields is posted and nothing is saved.
            fieldError.value = fieldErrors
        } else {
            // Editing keeps the existing id, while a new entry gets a null id.
            val data = DataCvExperience(experience?.id, startWork, endWork, company, position, city, comment.value)
            onExperienceDataReadyToSave(data)
            // The input list is copied, so experienceList itself stays unchanged.
            val newList = experienceList.toMutableList()
            if (null != experience) {
                newList[experienceId] = data
            } else {
                newList.add(data)
            }
            updateExperience(newList, data)
        }
    }

    open fun onExperienceDataReadyToSave(data: DataCvExperience) {}

    /**
     * This does nothing when creating a new entry. Otherwise the entry at experienceId is removed
     * and updateExperience gets null data.
     */
    override fun onDeleteConfirmClick() {
        experience?.let {
            val newList = experienceList.toMutableList()
            newList.removeAt(experienceId)
            updateExperience(newList, null)
        }
    }

    override fun onWorkUntilClick(isWorkUntilNow: Boolean) {
        workUntilNowLiveData.value = isWorkUntilNow
        // Switching "until now" on clears the end date. Switching it off leaves the end date
        // empty.
        if (isWorkUntilNow) {
            endWork.value = null
        }
    }

    /**
     * These clear and set methods write through the getters below, which expose the mutable
     * LiveData directly.
     */
    override fun clearPosition() {
        position.value = null
    }

    override fun clearCompany() {
        company.value = null
    }

    override fun clearStartWork() {
        startWork.value = null
    }

    override fun clearEndWork() {
        endWork.value = null
    }

    override fun clearCity() {
        city.value = null
    }

    override fun getEditMode(): MutableLiveData<Boolean> = editModeLiveData
    override fun getPosition(): MutableLiveData<String?> = positionLiveData
    override fun getCompany(): MutableLiveData<String?> = companyLiveData
    override fun getCity(): MutableLiveData<String?> = cityLiveData
    override fun getStartWork(): MutableLiveData<Long?> = startWorkLiveData
    override fun getWorkUntilNow(): MutableLiveData<Boolean> = workUntilNowLiveData
    override fun getEndWork(): MutableLiveData<Long?> = endWorkLiveData
    override fun getComment(): MutableLiveData<String?> = commentLiveData
    override fun getShowStartWorkPicker(): SingleLiveEvent<DatePickerUpdateData> = showStartWorkPickerSingleLiveEvent
    override fun getShowEndWorkPicker(): SingleLiveEvent<DatePickerUpdateData> = showEndWorkPickerSingleLiveEvent
    override fun getShowDeleteDialog(): SingleLiveEvent<Unit> = showDeleteDialogSingleLiveEvent
    override fun getFieldError(): MutableLiveData<List<ExperienceField>> = fieldErrorLiveData

    override fun setPostion(positionName: String?) {
        position.value = positionName
    }

    override fun setCity(cityName: String?) {
        city.value = cityName
    }

    override fun setComment(commentText: String?) {
        // Unlike the other setters, a null comment is stored as an empty string.
        comment.value = if (commentText == null) "" else commentText
    }

    override fun setCompany(companyName: String?) {
        company.value = companyName
    }

    /**
     * Receives the full updated list, together with the saved entry, or null after a delete.
     */
    abstract fun updateExperience(newList: List<DataCvExperience>, data: DataCvExperience?)
}
