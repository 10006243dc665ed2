/*
 * Backs the resume's desired-work form. On first creation it zips the stored wishes with the
 * dictionary lists into one load and writes every value into SavedStateHandle keys. Those keys
 * feed the LiveData the screen observes, and every user handler writes back into the same keys, so
 * the handle is the one shared store for reading, editing and saving. Saving first checks the
 * required fields, then builds a Resume from the handle, sends it and maps API errors onto
 * per-field messages. A string hash of all field values is handed to updateInitialHash after
 * loading and is exposed again through defaultSearchText.
 */
package ru.melrivel.app2.features.resume.create.presentation.position

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import app.network3.ApiErrorParser.parse as parseApiV4Error
import ru.melrivel.app2.shared.repository.dictionary.DictionaryRepository
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeRepository
import ru.melrivel.app2.shared.repository.vacancy.VacancyRepository
import dictionary.GetEmploymentsUseCase
import ru.melrivel.app2.shared.usecase.schedules.GetOperationSchedulesUseCase
import dictionary.GetWorkHoursUseCase
import dictionary.GetWorkSchedulesUseCase
import ru.melrivel.app2.shared.usecase.experiences.GetExperiencesUseCase
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import mapper.toApiV4OperatingSchedule
import mapper.toApiV4WorkRegions
import app.soltara.ResumeWizardView
import ru.melrivel.app2.features.resume.create.domain.entity.position.ResumePositionData
import provider.ResumeDataProvider
import app.resources.ResourceProvider
import app.viewmodel.BackHandlingViewModel
import ru.melrivel.app2.features.resume.create.presentation.position.ResumePositionViewModel
import ru.melrivel.app2.components.models.operation.DataEmployment
import ru.melrivel.app2.components.models.operation.DataOperatingSchedule
import ru.melrivel.app2.components.models.operation.DataWorkHours
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.components.models.resume.Relocation
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.components.models.resume.ResumeSpecialization
import ru.melrivel.app2.components.models.resume.WorkRegions
import ru.melrivel.app2.components.network.apimodel.v4.resume.analytics.ApiV4WishWorkAnalyticModel
import ru.melrivel.app2.components.network.apimodel.v4.schedules.ApiV4Employment
import ru.melrivel.app2.components.network.apimodel.v4.schedules.ApiV4WorkHours
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Relocation
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4Salary
import ru.melrivel.app2.features.resume.create.domain.entity.block.ResumeBlockType
import ru.melrivel.app2.features.resume.create.domain.entity.position.ResumeExperienceTotal
import ru.melrivel.app2.features.resume.create.domain.entity.position.ResumeSchedule
import ru.melrivel.app2.features.resume.create.domain.scenario.UpdateOrCreateScenario
import ru.melrivel.app2.features.resume.create.presentation.MultiChooseItemsUIState
import ru.melrivel.app2.features.resume.create.ui.position.ResumePositionInfoField
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseFieldInResume
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseRequiredFieldInResume
import ru.melrivel.plugin.abtest.AbTestSetting
import ru.melrivel.plugin.abtest.AppWorkRegions
import specialization.toApiV4ResumeSpecialization
import toggles.FeatureToggles
import usecase.GetCurrentResumeUseCase
import usecase.GetResumeWishWorkUseCase
import wishwork.ResumeWishWork

/**
 * The resume id passed to the base class is read once, at construction, from
 * getCurrentResumeUseCase.repository. Every other collaborator is held for the loading, saving and
 * analytics paths below.
 */
class ResumePositionViewModelImpl(
    private val savedStateHandle: SavedStateHandle,
    analyticScreenName: String,
    screenSession: String?,
    private val getResumeWishWorkUseCase: GetResumeWishWorkUseCase,
    private val saveResumeUseCase: UpdateOrCreateScenario,
    router: ResumeWizardView,
    private val getSchedulesUseCase: GetOperationSchedulesUseCase,
    private val getCurrentResumeUseCase: GetCurrentResumeUseCase,
    private val getExperiencesUseCase: GetExperiencesUseCase,
    private val getWorkSchedulesUseCase: GetWorkSchedulesUseCase,
    private val getWorkHoursUseCase: GetWorkHoursUseCase,
    private val getEmploymentsUseCase: GetEmploymentsUseCase,
    private val featureToggles: FeatureToggles,
    private val resumeRepository: ResumeRepository,
    private val vacancyRepository: VacancyRepository,
    private val dictionaryRepository: DictionaryRepository,
    private val abTestSetting: AbTestSetting,
    private val dataProvider: ResumeDataProvider,
    private val resourceManager: ResourceProvider,
) : BackHandlingViewModel(
    analyticScreenName,
    getCurrentResumeUseCase.repository.getResumeId(),
    screenSession,
    router
), ResumePositionViewModel {

    /**
     * Each key names one SavedStateHandle entry. The same key backs both a getLiveData stream and
     * the direct get/set calls, so a key must stay identical in both places or state restored
     * after process recreation will not reach the screen.
     */
    companion object {
        private const val SYNCED_KEY = "synced"
        private const val POSITION_KEY = "position"
        private const val SALARY_KEY = "salary"
        private const val WORK_CITY_KEY = "workCity"
        private const val BUSINESS_TRIP_KEY = "businessTrip"
        private const val RELOCATION_KEY = "relocation"
        private const val SCHEDULES_KEY = "schedules"
        private const val EXPERIENCE_TOTAL_KEY = "experienceTotal"
        private const val SPECIALIZATIONS_KEY = "specializations"
        private const val WORK_SCHEDULES_KEY = "workSchedules"
        private const val WORK_HOURS_KEY = "workHours"
        private const val EMPLOYMENT_KEY = "employments"
        private const val MISSING_FIELDS_KEY = "missing_fields"
        /**
         * A position equal to this text is treated as unset wherever it is read: on load, in the
         * missing-field check and on save. It is therefore never shown as a value and never sent.
         */
        private const val DEFAULT_POSITION = "Должность не указана"
    }

    override fun getPosition(): LiveData<String> = positionState

    override fun getSalary(): MutableLiveData<String> = salaryState

    override fun getWorkCity(): LiveData<List<DataRegion>> = workCityRegions

    override fun getBusinessTrip(): MutableLiveData<Boolean> = businessTripState

    override fun getRelocation(): MutableLiveData<Boolean> = relocationState

    override fun getSchedules(): MutableLiveData<List<ResumeSchedule>> = schedulesState

    override fun getExperienceTotal(): MutableLiveData<List<ResumeExperienceTotal>> = experienceTotalState

    val specializations: MutableLiveData<List<ResumeSpecialization>>
        get() = specializationsState

    val workSchedules: MutableLiveData<MultiChooseItemsUIState<DataOperatingSchedule>>
        get() = workSchedulesState

    val workHours: MutableLiveData<MultiChooseItemsUIState<DataWorkHours>>
        get() = workHoursState

    val employments: MutableLiveData<MultiChooseItemsUIState<DataEmployment>>
        get() = employmentsState

    /**
     * Maps each form field to an already formatted message. It is not kept in the
     * SavedStateHandle, so errors are not restored with the other state. Entries are merged in by
     * validation, replaced wholesale by server field errors and removed one by one through
     * clearFieldError.
     */
    val fieldErrors: MutableLiveData<Map<ResumePositionInfoField, String>>

    /**
     * A plain copy of the region list from the last successful load or save, kept apart from the
     * editable workCityState.
     */
    var workRegions: List<DataRegion> = emptyList()

    /**
     * The LiveData from getLiveData is bound to its key, so writing savedStateHandle[key] updates
     * it. That is why the setters below write the handle rather than these fields.
     */
    private val positionState: MutableLiveData<String> = savedStateHandle.getLiveData(POSITION_KEY)

    private val salaryState: MutableLiveData<String> = savedStateHandle.getLiveData(SALARY_KEY)

    val workCityState: MutableLiveData<WorkRegions> = savedStateHandle.getLiveData(WORK_CITY_KEY)

    private val businessTripState: MutableLiveData<Boolean> = savedStateHandle.getLiveData(BUSINESS_TRIP_KEY)

    private val relocationState: MutableLiveData<Boolean> = savedStateHandle.getLiveData(RELOCATION_KEY)

    private val schedulesState: MutableLiveData<List<ResumeSchedule>> = savedStateHandle.getLiveData(SCHEDULES_KEY)

    private val experienceTotalState: MutableLiveData<List<ResumeExperienceTotal>> = savedStateHandle.getLiveData(EXPERIENCE_TOTAL_KEY)

    private val specializationsState: MutableLiveData<List<ResumeSpecialization>> = savedStateHandle.getLiveData(SPECIALIZATIONS_KEY)

    private val workSchedulesState: MutableLiveData<MultiChooseItemsUIState<DataOperatingSchedule>> = savedStateHandle.getLiveData(WORK_SCHEDULES_KEY)

    private val workHoursState: MutableLiveData<MultiChooseItemsUIState<DataWorkHours>> = savedStateHandle.getLiveData(WORK_HOURS_KEY)

    private val employmentsState: MutableLiveData<MultiChooseItemsUIState<DataEmployment>> = savedStateHandle.getLiveData(EMPLOYMENT_KEY)

    /**
     * fieldErrors gets its instance here. clearFieldError and collectMissingFields read it once
     * loading finishes.
     */
    init {
        fieldErrors = MutableLiveData()

        // SYNCED_KEY is absent on a fresh screen and true once a load has succeeded. A recreated
        // instance with restored state therefore skips loading and keeps the user's edits; after a
        // failed load the flag stays unset, so the next instance tries again.
        val synced = savedStateHandle.get<Boolean>(SYNCED_KEY)
        if (synced == false || synced == null) {
            loadData()
        }
    }

    /**
     * Sets isLoading before starting the request. It is cleared in either callback, and the result
     * is delivered on the main thread.
     */
    private fun loadData() {
        isLoading.value = true
        // All six sources must succeed. If any one fails, nothing is written to the handle and
        // only errorData is set. On success every key is filled in a fixed order, the autoresponse
        // check starts, and the baseline hash is taken only after all keys hold loaded values.
        disposables += Singles.zip(
            getResumeWishWorkUseCase(),
            getSchedulesUseCase.invoke(),
            getExperiencesUseCase(),
            getWorkSchedulesUseCase.repository.getWorkSchedules(),
            getWorkHoursUseCase.repository.getWorkHours(),
            getEmploymentsUseCase.repository.getEmployments()
        ) { wishWork, schedules, experiences, workSchedules, workHours, employments ->
            ResumePositionData(wishWork, schedules, experiences, workSchedules, workHours, employments)
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { error ->
                    error.printStackTrace()
                    errorData.value = error
                    isLoading.value = false
                },
                onSuccess = { data ->
                    savedStateHandle[SYNCED_KEY] = true
                    val wishWork = data.wishWork
                    val position = wishWork.position
                    savedStateHandle[POSITION_KEY] = position?.takeIf { it != DEFAULT_POSITION }
                    if (!position.isNullOrEmpty()) {
                        // The position error is cleared only when the loaded position is
                        // non-empty.
                        clearFieldError(ResumePositionInfoField.POSITION)
                    }
                    val workCity = wishWork.workCity
                    savedStateHandle[WORK_CITY_KEY] = workCity
                    workRegions = workCity?.regions.orEmpty()
                    if (workRegions.isNotEmpty()) {
                        // Regions loaded from the resume remove any stale region error.
                        clearFieldError(ResumePositionInfoField.WORK_REGIONS)
                    }
                    savedStateHandle[SALARY_KEY] = wishWork.salary?.toString() ?: ""
                    savedStateHandle[BUSINESS_TRIP_KEY] = wishWork.businessTrip ?: false
                    savedStateHandle[RELOCATION_KEY] = wishWork.relocation ?: false

                    val selectedSchedules = wishWork.schedules.orEmpty()
                    val schedules = if (data.schedules.isEmpty()) {
                        // With no schedule dictionary available, only the resume's own schedules
                        // are listed, each one marked selected.
                        selectedSchedules.map { ResumeSchedule(it, true) }
                    } else {
                        // Schedules without an id are dropped here, so they can never match. For
                        // example, selected ids {2} against dictionary ids 1, 2 and 3 give false,
                        // true, false.
                        val selectedIds = selectedSchedules.mapNotNull { it.id }.toSet()
                        // The dictionary order is kept. Selection is decided only by id
                        // membership, and an experience is marked only when its id equals a
                        // non-null experienceId.
                        data.schedules.map { ResumeSchedule(it, selectedIds.contains(it.id)) }
                    }
                    savedStateHandle[SCHEDULES_KEY] = schedules

                    val experienceId = wishWork.experienceId
                    savedStateHandle[EXPERIENCE_TOTAL_KEY] = data.experiences.map { experience ->
                        ResumeExperienceTotal(experience, experienceId != null && experience.id == experienceId)
                    }
                    savedStateHandle[SPECIALIZATIONS_KEY] = wishWork.specializations
                    savedStateHandle[WORK_SCHEDULES_KEY] = MultiChooseItemsUIState(
                        selected = wishWork.workSchedules?.toSet() ?: emptySet(),
                        items = data.workSchedules
                    )
                    savedStateHandle[WORK_HOURS_KEY] = MultiChooseItemsUIState(
                        selected = wishWork.workHours?.toSet() ?: emptySet(),
                        items = data.workHours
                    )
                    savedStateHandle[EMPLOYMENT_KEY] = MultiChooseItemsUIState(
                        selected = wishWork.employments?.toSet() ?: emptySet(),
                        items = data.employments
                    )
                    checkAutoresponseMissingFields()
                    updateInitialHash(getStateHash())
                    isLoading.value = false
                }
            )
    }

    /**
     * Stores the autoresponse-required fields under MISSING_FIELDS_KEY, where collectMissingFields
     * reads them again on save. Errors are shown right away only when at least one required field
     * belongs to the wish-work block.
     */
    private fun checkAutoresponseMissingFields() {
        disposables += dataProvider.repository.getMissingFields()
            .toObservable()
            .subscribeBy(
                onNext = { missingFields ->
                    savedStateHandle[MISSING_FIELDS_KEY] = missingFields
                    val wishWorkFields = missingFields.filter {
                        // Required fields that belong to other resume blocks are ignored by this
                        // form.
                        ResumeBlockType.fromAutoresponseField(it.field) == ResumeBlockType.WISH_WORK
                    }
                    if (wishWorkFields.isNotEmpty()) {
                        // Position and region errors can appear here as well, not only the salary
                        // error. collectMissingFields may also write null to POSITION_KEY.
                        val fieldMessages = collectMissingFields(
                            savedStateHandle.get<String>(POSITION_KEY)?.takeIf { it != DEFAULT_POSITION },
                            savedStateHandle.get<WorkRegions>(WORK_CITY_KEY)
                        )
                        // An empty result adds nothing, so no fieldErrors emission happens.
                        if (fieldMessages.isNotEmpty()) {
                            // The map plus operator overwrites existing messages for the same
                            // field and keeps all the others.
                            fieldErrors.value = ((fieldErrors.value ?: emptyMap()) + fieldMessages)
                        }
                    }
                }
            )
    }

    /**
     * Passing null or a blank string stores that value. It leaves any position error in place,
     * because only a non-blank value clears it.
     */
    fun setPosition(position: String?) {
        savedStateHandle[POSITION_KEY] = position
        if (!position.isNullOrBlank()) {
            // The error is removed only when a non-blank value is set.
            clearFieldError(ResumePositionInfoField.POSITION)
        }
    }

    /**
     * Stored as given; it is not validated.
     */
    fun setBusinessTrip(isEnabled: Boolean) {
        savedStateHandle[BUSINESS_TRIP_KEY] = isEnabled
    }

    /**
     * A selection counts as filled when it lists at least one region or when isAllRegions is true.
     * A null selection stores null and keeps the error.
     */
    fun setRegionsSelection(regions: WorkRegions?) {
        savedStateHandle[WORK_CITY_KEY] = regions
        if (!regions?.regions.isNullOrEmpty() || regions?.isAllRegions == true) {
            clearFieldError(ResumePositionInfoField.WORK_REGIONS)
        }
    }

    /**
     * A null list stores null. onSaveClick then treats it as no schedules under the old schedule
     * model.
     */
    fun setScheduleItems(schedules: ArrayList<ResumeSchedule>?) {
        savedStateHandle[SCHEDULES_KEY] = schedules
    }

    /**
     * Logs the chosen rows with a null id sent as 0.
     */
    fun setEmployments(employments: Set<DataEmployment>) {
        analyticWrapper.logEvent(
            "EDIT_RESUME_FORM",
            "EDIT-RESUME-FORM-WISHES_CLICK_SCHEDULE-EMPLOYMENT-TYPE",
            mapOf(
                "rows" to employments.map { ApiV4Employment(it.id ?: 0, it.name) }
            )
        )
        // Keeps the dictionary items and replaces only the selection. If no state exists yet, for
        // example before loading has finished, the chosen items also become the item list.
        val currentState = savedStateHandle.get<MultiChooseItemsUIState<DataEmployment>>(EMPLOYMENT_KEY)
        savedStateHandle[EMPLOYMENT_KEY] = currentState?.copy(selected = employments)
            ?: MultiChooseItemsUIState(selected = employments, items = employments.toList())
    }

    /**
     * The list carries its own selected flags. onSaveClick uses the first selected entry.
     */
    fun setExperience(experiences: List<ResumeExperienceTotal>) {
        savedStateHandle[EXPERIENCE_TOTAL_KEY] = experiences
    }

    /**
     * Same flow as setEmployments, for the work-schedule key.
     */
    fun setSchedules(schedules: Set<DataOperatingSchedule>) {
        analyticWrapper.logEvent(
            "EDIT_RESUME_FORM",
            "EDIT-RESUME-FORM-WISHES_CLICK_SCHEDULE-TYPE",
            mapOf(
                "rows" to schedules.map { toApiV4OperatingSchedule(it) }
            )
        )
        // The stored items are kept. A null state falls back to the selection as items.
        val currentState = savedStateHandle.get<MultiChooseItemsUIState<DataOperatingSchedule>>(WORK_SCHEDULES_KEY)
        savedStateHandle[WORK_SCHEDULES_KEY] = currentState?.copy(selected = schedules)
            ?: MultiChooseItemsUIState(selected = schedules, items = schedules.toList())
    }

    /**
     * Same flow as setEmployments, for the work-hours key, with a null id logged as 0.
     */
    fun setWorkHours(workHours: Set<DataWorkHours>) {
        analyticWrapper.logEvent(
            "EDIT_RESUME_FORM",
            "EDIT-RESUME-FORM-WISHES_CLICK_SCHEDULE-PLACE",
            mapOf(
                "rows" to workHours.map { ApiV4WorkHours(it.id ?: 0, it.name) }
            )
        )
        val currentState = savedStateHandle.get<MultiChooseItemsUIState<DataWorkHours>>(WORK_HOURS_KEY)
        savedStateHandle[WORK_HOURS_KEY] = currentState?.copy(selected = workHours)
            ?: MultiChooseItemsUIState(selected = workHours, items = workHours.toList())
    }

    /**
     * The list is sorted by name before storing, so the picker and the hash see a stable order. A
     * null list becomes empty.
     */
    fun setSpecializations(list: ArrayList<ResumeSpecialization>?) {
        val specializations = list?.sortedWith(compareBy { it.name }) ?: emptyList()
        savedStateHandle[SPECIALIZATIONS_KEY] = specializations
    }

    fun setRelocation(isEnabled: Boolean) {
        savedStateHandle[RELOCATION_KEY] = isEnabled
    }

    /**
     * The salary error is cleared on any change, including an empty value.
     */
    fun setSalary(salary: String?) {
        savedStateHandle[SALARY_KEY] = salary
        clearFieldError(ResumePositionInfoField.SALARY)
    }

    /**
     * Writes null without clearing the salary error, unlike setSalary.
     */
    fun clearSalary() {
        savedStateHandle[SALARY_KEY] = null
    }

    fun trackShowPage() {
        trackEvent("EDIT-RESUME-FORM-WISHES_SHOW_PAGE")
    }

    /**
     * Opens the picker with the current list, or an empty one if nothing is stored.
     */
    fun showSpecializationPicker() {
        router.showSpecializations(specializationsState.value ?: emptyList())
    }

    /**
     * With no stored value, the picker receives a WorkRegions with a null isAllRegions flag and no
     * regions.
     */
    fun showWorkCityPicker() {
        router.showWorkRegions(workCityState.value ?: WorkRegions(null, emptyList()))
    }

    fun showPositionPicker() {
        router.showPositionInput(positionState.value)
    }

    /**
     * The order is: validate, read the handle, snapshot for analytics, send, then update
     * workRegions. A validation failure returns before any request and leaves isLoading untouched.
     */
    override fun onSaveClick() {
        val position: String? =
            savedStateHandle.get<String>(POSITION_KEY)
                ?.takeIf { it != DEFAULT_POSITION }
        val workCity = savedStateHandle.get<WorkRegions>(WORK_CITY_KEY)

        // Uses the same rules as the autoresponse check, so a missing position, a missing required
        // salary or missing regions all block saving.
        val missingFields = collectMissingFields(position, workCity)
        // New messages are merged over existing ones.
        if (missingFields.isNotEmpty()) {
            fieldErrors.value = (
                (fieldErrors.value ?: emptyMap()) + missingFields
            )
            return
        }

        isLoading.value = true

        val relocation: Boolean? = savedStateHandle.get<Boolean>(RELOCATION_KEY)
        val rawSalary: String? = savedStateHandle.get<String>(SALARY_KEY)
        // Salary text that does not parse is sent as null. For example, "50000" gives 50000, while
        // "50 000" or a value above Int range gives null.
        val salary: Int? = rawSalary?.toIntOrNull()
        val businessTrip: Boolean? = savedStateHandle.get<Boolean>(BUSINESS_TRIP_KEY)

        val workSchedule: List<DataOperatingSchedule>?
        val workPlace: List<DataWorkHours>?
        val employments: List<DataEmployment>?
        val schedules: List<DataOperatingSchedule>?

        if (featureToggles.isNewSchedulesEnabled()) {
            // The feature toggle picks the schedule model. With the new model, the three
            // multi-choose selections are sent and schedules is null.
            schedules = null
            workSchedule = getParcelableList(WORK_SCHEDULES_KEY)
            workPlace = getParcelableList(WORK_HOURS_KEY)
            employments = getParcelableList(EMPLOYMENT_KEY)
        } else {
            // With the old model, only the selected ResumeSchedule entries are sent, and entries
            // without a schedule are dropped. The three new lists are null.
            schedules = savedStateHandle.get<List<ResumeSchedule>>(SCHEDULES_KEY)
                ?.filter { it.selected }
                ?.mapNotNull { it.schedule }
                ?: emptyList()
            workSchedule = null
            workPlace = null
            employments = null
        }

        val experience: List<ResumeExperienceTotal>? = savedStateHandle.get(EXPERIENCE_TOTAL_KEY)
        // Sends the first selected experience id, or -1 when none is selected or the list is
        // missing. For example, flags false, true with ids 3 and 5 give 5.
        val experienceId = experience?.firstOrNull { it.selected }?.experience?.id ?: -1

        val specializations: List<ResumeSpecialization> =
            savedStateHandle.get<List<ResumeSpecialization>>(SPECIALIZATIONS_KEY) ?: emptyList()

        // Captured before the request so that the analytics event describes exactly what was sent.
        val analyticModel = ResumeWishWork(
            salary,
            position,
            businessTrip,
            relocation,
            workCity,
            schedules,
            experienceId,
            specializations,
            workSchedule,
            workPlace,
            employments,
        )

        isLoading.value = true
        // workRegions is updated only after the save completes, and both callbacks then run on the
        // main thread.
        disposables += saveResumeUseCase.invoke(
            Resume(
                position = position,
                workRegions = workCity,
                experienceTotal = experienceId,
                salaryFrom = salary,
                operatingSchedule = schedules,
                relocation = Relocation(relocation ?: false),
                readyToBusinessTrip = businessTrip,
                readyToRelocation = relocation,
                specializations = specializations,
                workSchedule = workSchedule,
                workHours = workPlace,
                employments = employments
            )
        ).andThen(
            Completable.fromAction { workRegions = workCity?.regions.orEmpty() }
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { throwable ->
                    val response = parseApiV4Error(throwable)
                    val handled = response?.errors?.let { errors ->
                        val errorsByField = LinkedHashMap<ResumePositionInfoField, String>()
                        // Each API error is matched to a field when its field string contains that
                        // field's apiKey. The first enum entry that matches wins, and errors that
                        // match no field are skipped.
                        for (error in errors) {
                            // Errors without a field name map to null and are skipped.
                            val field = error.field?.let { apiField ->
                                ResumePositionInfoField.entries.firstOrNull { apiField.contains(it.apiKey) }
                            }
                            // A later error for the same field overwrites an earlier one, because
                            // the map is keyed by field.
                            if (field != null) {
                                // A single space stands in for a missing userMessage, so the field
                                // still gets an entry.
                                errorsByField[field] = error.userMessage ?: " "
                            }
                        }
                        // When no error maps to a field, the whole parsed response goes to
                        // apiV4Error. Otherwise fieldErrors is replaced rather than merged.
                        if (errorsByField.isEmpty()) {
                            apiV4Error.value = response
                        } else {
                            // Earlier validation messages are dropped here, because the map is
                            // replaced.
                            fieldErrors.value = (errorsByField)
                        }
                    }
                    if (handled == null) {
                        // Reached when the throwable cannot be parsed or carries no error list. A
                        // fixed message id is then posted.
                        errorMessage.value = 2132017653
                    }
                    isLoading.value = false
                },
                onComplete = {
                    trackEvent(
                        "EDIT-RESUME-FORM-WISHES_CLICK_SUBMIT",
                        mapOf(
                            "additionally" to ApiV4WishWorkAnalyticModel(
                                null,
                                analyticModel.position,
                                analyticModel.experienceId,
                                analyticModel.businessTrip,
                                analyticModel.workCity?.let { toApiV4WorkRegions(it) },
                                analyticModel.relocation?.let { ApiV4Relocation(it, emptyList()) },
                                analyticModel.salary?.let { ApiV4Salary(it) },
                                analyticModel.schedules?.map { toApiV4OperatingSchedule(it) },
                                analyticModel.specializations?.map { toApiV4ResumeSpecialization(it) },
                                analyticModel.workSchedules?.map { toApiV4OperatingSchedule(it) },
                                analyticModel.workHours?.map { ApiV4WorkHours(it.id ?: 0, it.name) },
                                analyticModel.employments?.map { ApiV4Employment(it.id ?: 0, it.name) }
                            )
                        )
                    )
                    router.goBack()
                    isLoading.value = false
                }
            )
    }

    /**
     * Joins eleven hash codes, with null counted as 0, into a list string. When all values are
     * null, the result is eleven zeros in brackets. A new field must be added here to count as a
     * change.
     */
    fun getStateHash(): String {
        return listOf(
            positionState.value?.hashCode() ?: 0,
            salaryState.value?.hashCode() ?: 0,
            workCityState.value?.hashCode() ?: 0,
            businessTripState.value?.hashCode() ?: 0,
            relocationState.value?.hashCode() ?: 0,
            schedulesState.value?.hashCode() ?: 0,
            experienceTotalState.value?.hashCode() ?: 0,
            specializationsState.value?.hashCode() ?: 0,
            workHoursState.value?.hashCode() ?: 0,
            workSchedulesState.value?.hashCode() ?: 0,
            employmentsState.value?.hashCode() ?: 0
        ).toString()
    }

    /**
     * Builds messages in insertion order: salary first, then position, then regions. It reads the
     * stored salary directly rather than taking it as a parameter.
     */
    private fun collectMissingFields(position: String?, workCity: WorkRegions?): LinkedHashMap<ResumePositionInfoField, String> {
        // Null when the autoresponse check has not produced a result yet. Only the position and
        // region rules then apply.
        val missingFields = savedStateHandle.get<List<AutoresponseRequiredFieldInResume>>(MISSING_FIELDS_KEY)
        val result = LinkedHashMap<ResumePositionInfoField, String>()

        missingFields
            ?.filter { ResumeBlockType.fromAutoresponseField(it.field) == ResumeBlockType.WISH_WORK }
            ?.forEach { requiredField ->
                when (requiredField.field) {
                    // SALARY_FROM is the only wish-work requirement checked, and it fails when the
                    // salary text is null or empty.
                    AutoresponseFieldInResume.SALARY_FROM ->
                        if (salaryState.value.isNullOrEmpty()) putFieldMessage(ResumePositionInfoField.SALARY, result)
                    else -> Unit
                }
            }
        // A missing position also writes null to POSITION_KEY. This clears a stored
        // DEFAULT_POSITION so the screen shows the field as empty.
        if (position == null || position.isEmpty()) {
            savedStateHandle[POSITION_KEY] = null
            putFieldMessage(ResumePositionInfoField.POSITION, result)
        }
        // The same region rule as setRegionsSelection: a non-empty list or the all-regions flag.
        val hasWorkRegions = !workCity?.regions.isNullOrEmpty() || workCity?.isAllRegions == true
        // Regions are required only when the AppWorkRegions test setting is ENABLED.
        if (!hasWorkRegions && abTestSetting.appWorkRegions == AppWorkRegions.ENABLED) {
            putFieldMessage(ResumePositionInfoField.WORK_REGIONS, result)
        }

        return result
    }

    /**
     * Looks up the field's own label and formats it into a shared template string. Fields without
     * a mapping add nothing to the result.
     */
    private fun putFieldMessage(
        field: ResumePositionInfoField,
        result: LinkedHashMap<ResumePositionInfoField, String>,
    ) {
        // Only POSITION, SALARY and WORK_REGIONS have a label; any other field gets null.
        val messageId: Int? = when (field) {
            ResumePositionInfoField.POSITION -> 2132018408
            ResumePositionInfoField.SALARY -> 2132018409
            ResumePositionInfoField.WORK_REGIONS -> 2132018411
            else -> null
        }
        // The entry is skipped when no label id exists.
        messageId?.let {
            val errorMessage = resourceManager.getString(it)
            result[field] = resourceManager.getFormattedString(2132018412, errorMessage)
        }
    }

    /**
     * Returns the selected items of a multi-choose state, in the set's iteration order, or an
     * empty list when the key is unset.
     */
    private fun <T : Parcelable> getParcelableList(key: String): List<T> {
        return savedStateHandle.get<MultiChooseItemsUIState<T>>(key)?.selected?.toList() ?: emptyList()
    }

    /**
     * Writes a new map only when the field is present, so removing an absent field emits nothing.
     */
    private fun clearFieldError(field: ResumePositionInfoField) {
        fieldErrors.value?.takeIf { it.containsKey(field) }?.let { errors ->
            fieldErrors.value = (errors.toMutableMap().apply { remove(field) })
        }
    }

    // The members of ResumePositionViewModel, on the form's own state and handlers above.

    private val workCityRegions: LiveData<List<DataRegion>> by lazy {
        // Lazy, so it subscribes to workCityState only when first requested. A null value maps to
        // an empty list.
        workCityState.map { it?.regions.orEmpty() }
    }

    private val positionValidationError: LiveData<Boolean> by lazy {
        // Emits true while fieldErrors holds a position message.
        fieldErrors.map { it.containsKey(ResumePositionInfoField.POSITION) }
    }

    override fun getPositionHasValidationError(): LiveData<Boolean> = positionValidationError

    /**
     * The form's state hash now; back asks before leaving while it differs from the hash taken
     * after loading.
     */
    override val defaultSearchText: String
        get() = getStateHash()

    /**
     * Clearing stores null and leaves any position error in place.
     */
    override fun onPositionClearClick() = setPosition(null)

    override fun onSpecializationClick() = showSpecializationPicker()

    override fun onPositionClick() = showPositionPicker()

    override fun onPositionChange(position: String?) = setPosition(position)

    override fun onSalaryChanged(salary: String?) = setSalary(salary)

    override fun onSalaryClearClick() = clearSalary()

    override fun onCitiesClick() = showWorkCityPicker()

    /**
     * Keeps the current isAllRegions flag and replaces only the region list.
     */
    override fun onCitiesChange(regionData: List<DataRegion>?) =
        setRegionsSelection(WorkRegions(workCityState.value?.isAllRegions, regionData))

    override fun onExperienceSelected(resumeExperienceTotal: List<ResumeExperienceTotal>) =
        setExperience(resumeExperienceTotal)

    /**
     * Copied into an ArrayList because setScheduleItems takes that type.
     */
    override fun onSaveSchedulesClick(resumeSchedule: List<ResumeSchedule>) =
        setScheduleItems(ArrayList(resumeSchedule))

    /**
     * The parameter name shadows the private field only inside this function.
     */
    override fun onBusinessTripChange(businessTripState: Boolean) = setBusinessTrip(businessTripState)

    override fun onRelocationChange(relocationState: Boolean) = setRelocation(relocationState)
}
