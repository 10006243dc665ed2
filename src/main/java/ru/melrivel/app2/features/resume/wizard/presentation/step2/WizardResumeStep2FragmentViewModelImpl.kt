/*
 * Drives the main-data step of the resume wizard. It mirrors the shared resume data into LiveData
 * fields for the screen, sends user edits back to the per-field repositories, and checks the
 * required fields before submitting. Edits never set the LiveData directly. They reach the screen
 * only through the resume-data stream subscribed in init, which first waits for the
 * education-level list to load. On continue, the draft is saved. Then either a response is sent to
 * a vacancy or the resume is published. The resume list is refreshed, and the router moves on
 * while analytics events are logged at each stage.
 */
package ru.melrivel.app2.features.resume.wizard.presentation.step2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import apierrors.toApiV4ErrorResponse
import dateformat.format
import dates.CurrentDateProvider
import dates.DateValidator
import education.EducationLevelsUseCase
import experiences.ExperiencesUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.rx2.await
import app.resources.ResourceProvider
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.education.DataEducationLevel
import ru.melrivel.app2.components.models.experience.DataExperience
import ru.melrivel.app2.components.models.profile.DataGender
import ru.melrivel.app2.components.models.userstatus.UserStatusSource
import ru.melrivel.app2.components.models.wizard.WizardSource
import ru.melrivel.app2.components.models.wizard.WizardSourceType
import ru.melrivel.app2.components.ui.lists.items.SelectableData
import ru.melrivel.app2.components.ui.mvvm.lifecycle.launchNoResponse
import ru.melrivel.app2.components.ui.mvvm.lifecycle.onMainThread
import ru.melrivel.app2.components.ui.view.datepicker.DatePickerView
import ru.melrivel.app2.features.resume.wizard.domain.usecase.WizardResumeDataUseCase
import ru.melrivel.app2.features.resume.wizard.ui.step2.WizardResumeStep2Field
import ru.melrivel.app2.shared.analytics.utils.ParamsBundle
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.resumelist.data.usecase.UpdateResumeListRxWrapperUseCase
import ru.melrivel.app2.shared.scenarios.SendResponseUseCase
import validation.DateValidationResult
import wizardrouter.WizardRouter
import wizardusecases.BirthDateUseCase
import wizardusecases.CitizenshipUseCase
import wizardusecases.EducationLevelUseCase
import wizardusecases.ExperienceUseCase
import wizardusecases.GenderUseCase
import wizardusecases.HasPermissionUseCase
import wizardusecases.ObserveResumeDataUseCase
import wizardusecases.PositionUseCase
import wizardusecases.RegionUseCase
import wizardusecases.ResumeDataHolder
import wizardusecases.SalaryUseCase
import wizardusecases.ScenarioUseCase
import wizardviewmodel.WizardStep2ViewModel
import java.util.Calendar
import java.util.Date

/**
 * Only three constructor arguments are used during construction and are not kept as properties:
 * observeResumeDataUseCase, experiencesUseCase and educationLevelsUseCase.
 */
internal class WizardResumeStep2FragmentViewModelImpl(
    private val sessionId: String,
    private val analyticsParams: ParamsBundle?,
    private val wizardSource: WizardSource?,
    observeResumeDataUseCase: ObserveResumeDataUseCase,
    private val wizardDataUseCase: WizardResumeDataUseCase,
    private val router: WizardRouter,
    private val resourceProvider: ResourceProvider,
    private val regionUseCase: RegionUseCase,
    private val citizenshipUseCase: CitizenshipUseCase,
    private val hasPermissionUseCase: HasPermissionUseCase,
    private val birthDateUseCase: BirthDateUseCase,
    private val positionUseCase: PositionUseCase,
    private val dateValidator: DateValidator,
    private val currentDateProvider: CurrentDateProvider,
    private val salaryUseCase: SalaryUseCase,
    private val resumeDataHolder: ResumeDataHolder,
    private val createResumeUseCase: UpdateResumeListRxWrapperUseCase,
    private val genderUseCase: GenderUseCase,
    experiencesUseCase: ExperiencesUseCase,
    private val experienceUseCase: ExperienceUseCase,
    private val educationLevelUseCase: EducationLevelUseCase,
    educationLevelsUseCase: EducationLevelsUseCase,
    private val sendResponseUseCase: SendResponseUseCase,
    private val publishUseCase: ScenarioUseCase,
) : BaseViewModelImpl(), WizardStep2ViewModel {

    /**
     * Like the other field LiveData, this is set only in the init subscriber, so clear and select
     * handlers change it by writing to a repository and waiting for the next emission.
     */
    override val birthDate: MutableLiveData<Date> = MutableLiveData()

    override val region: MutableLiveData<String> = MutableLiveData()

    override val citizenship: MutableLiveData<String> = MutableLiveData()

    override val position: MutableLiveData<String> = MutableLiveData()

    override val hasCitizenshipPermission: MutableLiveData<Boolean> = MutableLiveData()

    override val salary: MutableLiveData<String> = MutableLiveData()

    override val hasPermission: MutableLiveData<Boolean> = MutableLiveData()

    override val datePickerEvent: SingleLiveEvent<DatePickerView.DatePickerUpdateData> = SingleLiveEvent()

    override val experienceEvent: SingleLiveEvent<List<SelectableData<DataExperience>>> = SingleLiveEvent()

    override val educationEvent: SingleLiveEvent<List<SelectableData<DataEducationLevel>>> = SingleLiveEvent()

    /**
     * Keys are fields and values are messages. The required-field checks store a one-space
     * placeholder rather than message text. It is kept private and exposed read-only through
     * errors.
     */
    private val errorsEvent: SingleLiveEvent<Map<WizardResumeStep2Field, String>> = SingleLiveEvent()

    override val titleRes: MutableLiveData<Int> = MutableLiveData()

    override val gender: MutableLiveData<DataGender> = MutableLiveData()

    override val experience: MutableLiveData<DataExperience> =
        MutableLiveData()

    override val educationLevel: MutableLiveData<DataEducationLevel> =
        MutableLiveData()

    /**
     * Read synchronously once, when the view model is built, and never reloaded.
     */
    private val experiences: List<DataExperience> = experiencesUseCase.repository.getExperiences()

    /**
     * Stays empty until the init load succeeds, so pickers opened before then fall back to the
     * current selection alone.
     */
    private var educationLevels: List<DataEducationLevel> = listOf()

    init {
        // Yields an empty map when wizardSource or its type is null, so the show event is logged
        // either way.
        val params: Map<String, Any> = wizardSource?.takeIf {
            wizardSource.type != null
        }
            ?.type?.let { type ->
                mapOf(
                    "resume_wizard_source" to type.source
                )
            } ?: mapOf()
        analytics.logEvent(
            topic = "RESUME-WIZARD-MAIN-DATA",
            event = "RESUME-WIZARD_SHOW_MAIN-DATA-PAGE",
            additionalParams = params
        )
        // Cleared either by the first resume-data emission or by the error handler, whichever
        // comes first.
        isLoading.setValue(true)
        // andThen subscribes to the resume-data stream only after the level list has been stored,
        // so onNext never sees a stale educationLevels. If the level load fails, the stream is
        // never observed and only the loading flag is reset. Every later emission re-sets all
        // fields. A null hasPermission shows as true, and a missing citizenship shows its
        // permission flag as false.
        educationLevelsUseCase.repository
            .getEducationLevels(true)
            .doOnSuccess { levels ->
                educationLevels = levels
            }
            .ignoreElement()
            .andThen(observeResumeDataUseCase.repository.observeResumeData())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { error ->
                    error.printStackTrace()
                    isLoading.setValue(false)
                },
                onNext = { resumeData ->
                    birthDate.setValue(resumeData.birthDate)
                    position.setValue(resumeData.position)
                    region.setValue(resumeData.region?.name)
                    citizenship.setValue(resumeData.citizenship?.name)
                    gender.setValue(resumeData.gender)
                    experience.setValue(resumeData.totalExperience)
                    hasPermission.setValue(resumeData.hasPermission ?: true)
                    hasCitizenshipPermission.setValue(resumeData.citizenship?.isHasPermission ?: false)
                    salary.setValue(resumeData.salary?.toString())
                    educationLevel.setValue(resumeData.educationLevel)
                    titleRes.setValue(
                        if (resumeData.numberOfResponsesToCurrentVacancy?.let { it > 0 } == true) {
                            // Chosen only when numberOfResponsesToCurrentVacancy is above zero.
                            // For example, 2 gives this title, while 0 or null gives the generic
                            // one.
                            R.string.wizard_resume_title_vacancy_response_activity
                        } else {
                            R.string.wizard_resume_title
                        }
                    )
                    isLoading.setValue(false)
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Salary and gender are not checked, so the step can be submitted without them. All failing
     * fields are reported together in one event.
     */
    override fun onContinueClick() {
        val errors = mutableMapOf<WizardResumeStep2Field, String>()
        if (birthDate.value == null) {
            errors[WizardResumeStep2Field.BIRTH_DATE] = " "
        }
        // isNullOrEmpty treats an empty name the same as no value.
        if (region.value.isNullOrEmpty()) {
            errors[WizardResumeStep2Field.REGION] = " "
        }
        if (citizenship.value.isNullOrEmpty()) {
            errors[WizardResumeStep2Field.CITIZENSHIP] = " "
        }
        if (position.value.isNullOrEmpty()) {
            errors[WizardResumeStep2Field.POSITION] = " "
        }
        if (experience.value == null) {
            errors[WizardResumeStep2Field.EXPERIENCE_TOTAL] = " "
        }
        if (educationLevel.value == null) {
            errors[WizardResumeStep2Field.EDUCATION_LEVEL] = " "
        }
        if (errors.isNotEmpty()) {
            errorsEvent.setValue(errors)
            return
        }

        isLoading.setValue(true)

        // Any exception thrown by block, including failures from the awaited calls in the continue
        // helpers, lands in onError. That handler resets the loading flag.
        launchNoResponse(
            onError = { throwable ->
                onMainThread {
                    isLoading.setValue(false)
                    val apiError = throwable.toApiV4ErrorResponse()
                    val apiErrors = apiError?.errors
                    val errors = if (apiError != null && apiErrors != null) {
                        // Only two server field paths map to screen fields. For example, an error
                        // on "request.resume.salary.from" with a null userMessage becomes SALARY
                        // to an empty string, while errors on any other field are dropped.
                        apiErrors.mapNotNull { error ->
                            val errorField = when (error.field) {
                                "request.resume.position" -> WizardResumeStep2Field.POSITION
                                "request.resume.salary.from" -> WizardResumeStep2Field.SALARY
                                else -> {
                                    null
                                }
                            }
                            if (errorField != null) {
                                errorField to error.userMessage.orEmpty()
                            } else {
                                null
                            }
                        }.toMap()
                    } else {
                        emptyMap()
                    }
                    // If no field error was mapped, a global API error is shown instead. If there
                    // is none, or the throwable was not an API error at all, the generic
                    // unknown-error message is shown.
                    if (errors.isNotEmpty()) {
                        errorsEvent.postValue(errors)
                    } else {
                        apiError?.globalError?.let {
                            apiErrorEvent.postValue(apiError)
                        } ?: errorMessageEvent.postValue(R.string.unknown_error_message)
                    }
                }
            },
            block = {
                val nullableResult = wizardDataUseCase.execute().await()
                nullableResult.vacancyId.let {
                    // A null or -1 vacancy id means publishing without a response. Every other
                    // value, including 0, takes the response path.
                    if (it == null || it == -1) {
                        continueCreateResumeWithoutResponse(nullableResult.resumeId)
                    } else {
                        continueCreateResumeWithResponse(nullableResult.resumeId, it)
                    }
                }
            }
        )
    }

    /**
     * Like the other clear handlers, this only nulls the repository value. The LiveData is emptied
     * by the resulting stream emission.
     */
    override fun onCitizenshipClearClick() {
        citizenshipUseCase.repository.setCitizenship(null)
    }

    override fun onCitizenshipClick() {
        router.openCitizenship(citizenship.value)
    }

    override fun onSalaryClearClick() {
        salaryUseCase.repository.setSalary(null)
    }

    override fun onHasPermissionChanged(permission: Boolean) {
        hasPermissionUseCase.repository.setHasPermission(permission)
    }

    override fun onBirthDateClearClick() {
        birthDateUseCase.repository.setBirthDate(null)
    }

    override fun onBirthDateClick() {
        val calendar = Calendar.getInstance()
        // The base date comes from currentDateProvider rather than the system clock. The Calendar
        // uses the default time zone.
        calendar.time = currentDateProvider.dateSource.getCurrentDate()
        // the latest selectable birth date is 14 years before today
        calendar.add(Calendar.YEAR, -14)
        val maxDate = calendar.time.time
        // Null when no birth date is chosen yet.
        val selectedDate = birthDate.value?.time
        datePickerEvent.setValue(
            DatePickerView.DatePickerUpdateData(
                maxDate = maxDate,
                currentDate = selectedDate
            )
        )
    }

    /**
     * Calendar.set expects a zero-based month (0 means January). Hour, minute and second keep the
     * current time, because only year, month and day are set.
     */
    override fun onDateSelected(year: Int, month: Int, day: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(year, month, day)
        val birthDate = calendar.time
        val isValid = dateValidator.validate(birthDate)
        // A Valid result is matched by equality and an Invalid one by type. Any other result type
        // does nothing. The Invalid value is formatted into the error text.
        if (isValid == DateValidationResult.Valid) {
            birthDateUseCase.repository.setBirthDate(birthDate)
        } else if (isValid is DateValidationResult.Invalid) {
            errorsEvent.setValue(
                mapOf(
                    Pair(
                        WizardResumeStep2Field.BIRTH_DATE,
                        resourceProvider.getFormattedString(R.string.wizard_resume_error_birthdate_invalid, isValid.value)
                    )
                )
            )
        }
    }

    override fun onPositionClick() {
        router.openPosition(position.value)
    }

    override fun onRegionClearClick() {
        regionUseCase.repository.setRegion(null)
    }

    override fun onPositionClearClick() {
        positionUseCase.repository.setPosition(null)
    }

    override fun onRegionClick() {
        router.openRegion(region.value)
    }

    override fun onGenderSelected(gender: DataGender) {
        genderUseCase.repository.setGender(gender)
    }

    // The screen's clear icons of the optional and picked fields
    fun clearGender() = genderUseCase.repository.setGender(null)

    fun clearExperience() = experienceUseCase.repository.setExperience(null)

    fun clearEducationLevel() = educationLevelUseCase.repository.setEducationLevel(null)

    /**
     * Marks the entry whose id matches the current experience. If the reference list is empty but
     * something is already chosen, the picker gets just that one entry, pre-selected.
     */
    override fun onExperienceClick() {
        val selectedExperience = experience.value
        experienceEvent.setValue(experiences.map {
            SelectableData(
                data = it,
                isSelected = selectedExperience?.let { selected -> it.id == selected.id }
                    ?: false
            )
        }.let { list ->
            if (list.isEmpty() && selectedExperience != null) listOf(
                SelectableData(
                    selectedExperience,
                    true
                )
            ) else list
        })
    }

    /**
     * Compares by id only when the selected level has a non-null id, so a selection with no id
     * marks nothing. An empty list falls back to the selection alone, as for experience.
     */
    override fun onEducationLevelClick() {
        val selected = educationLevel.value
        educationEvent.setValue(
            educationLevels.map {
                SelectableData(
                    data = it,
                    isSelected = selected?.id?.let { selectedId ->
                        it.id == selectedId
                    } ?: false
                )
            }.let { list ->
                if (list.isEmpty() && selected != null) listOf(
                    SelectableData(
                        selected,
                        true
                    )
                ) else list
            }
        )
    }

    override fun onExperienceSelected(experience: DataExperience) {
        experienceUseCase.repository.setExperience(experience)
    }

    override fun onEducationLevelSelected(level: DataEducationLevel) {
        educationLevelUseCase.repository.setEducationLevel(level)
    }

    override val errors: LiveData<Map<WizardResumeStep2Field, String>>
        get() = errorsEvent

    override fun onBackClick() {
        // The back event is logged before navigation, so it is recorded even if the router leaves
        // the screen.
        analytics.logEvent(topic = "RESUME-WIZARD-MAIN-DATA", event = "RESUME-WIZARD_CLICK_BACK")
        router.back()
    }

    override fun onSalaryChanged(value: String) {
        // Non-numeric, empty or out-of-Int-range text becomes null and clears the stored salary.
        // For example, "50000" stores 50000, while "50 000" stores null.
        val salaryAmount = value.toIntOrNull()
        salaryUseCase.repository.setSalary(salaryAmount)
    }

    /**
     * Runs the steps in a fixed order: click analytics, sending the response, success analytics,
     * refreshing the resume list, then navigation. A failure at either await skips everything
     * after it, including navigation, and goes to the continue error handler.
     */
    private suspend fun continueCreateResumeWithResponse(
        resumeId: Int,
        vacancyId: Int,
    ) {
        analytics.logEvent(
            topic = "RESUME-WIZARD-MAIN-DATA",
            event = "RESUME-WIZARD_CLICK_RESPONSE",
            additionalParams = resumeIdParams()
        )
        // The success analytics run inside doOnSuccess, so they are logged before the await
        // returns and before the list refresh.
        val result = sendResponseUseCase.execute(sessionId, resumeId, vacancyId, null)
            .doOnSuccess { motivation ->
                val params = mutableMapOf<String, Any>().apply {
                    // Non-positive ids are left out of the parameters. For example, vacancyId 0
                    // logs no vacancy_id. analyticsParams is merged last, so its keys override
                    // these two.
                    if (vacancyId > 0) {
                        put("vacancy_id", vacancyId)
                    }
                    if (resumeId > 0) {
                        put("resume_id", resumeId)
                    }
                    putAll(analyticsParams?.params ?: mapOf())
                }
                analytics.logEvent(
                    topic = "RESUME-WIZARD-MAIN-DATA",
                    event = "RESUME-WIZARD_CLICK_SUCCESS-RESPONSE",
                    additionalParams = params
                )
                analytics.logEvent(
                    topic = "RESUME-WIZARD-MAIN-DATA",
                    event = "APP_SUCCESS_RESPONSE",
                    additionalParams = params
                )
                // Unlike the events above, this one always includes the vacancy id, even when it
                // is not positive.
                analytics.logEvent(
                    topic = "RESUME-WIZARD-MAIN-DATA",
                    event = "af_purchase",
                    additionalParams = mapOf(
                        "af_param_1" to vacancyId,
                        "af_content_type" to "quickresponse"
                    )
                )
            }
            .await()
        // Refreshes the resume list only after the response succeeded.
        createResumeUseCase
            .invoke()
            .await()
        onMainThread {
            // The response result is handed to the motivation screen.
            router.openResponseMotivation(result)
            sendResumeAnalytics()
            isLoading.setValue(false)
        }
    }

    /**
     * Follows the same refresh-then-navigate order as the response path, without sending anything
     * to a vacancy.
     */
    private suspend fun continueCreateResumeWithoutResponse(resumeId: Int) {
        analytics.logEvent(
            topic = "RESUME-WIZARD-MAIN-DATA",
            event = "RESUME-WIZARD_CLICK_PUBLISH-RESUME",
            additionalParams = resumeIdParams()
        )
        createResumeUseCase
            .invoke()
            .await()
        onMainThread {
            // Only the two autoresponse sources open the user-status screen. Every other source,
            // or none, continues to the next wizard step.
            val userStatusSource = when (wizardSource?.type) {
                WizardSourceType.AUTORESPONSE_ONBOARDING -> UserStatusSource.ONBOARDING
                WizardSourceType.AUTORESPONSE_BANNER_NO_RESUME -> UserStatusSource.CA_BANNER_NO_RESUME
                else -> null
            }
            if (userStatusSource != null) {
                router.openUserStatus(userStatusSource, wizardSource)
            } else {
                router.openNextStep()
            }
            // Called after routing but still on the main thread, with the resume id returned by
            // the save.
            publishUseCase.repository.onResumeCreated(resumeId)
            sendResumeAnalytics()
            isLoading.setValue(false)
        }
    }

    /**
     * Reads the holder's current snapshot rather than the LiveData, so it reflects what was saved,
     * even if the screen was not yet updated.
     */
    private fun sendResumeAnalytics() {
        val resumeData = resumeDataHolder.repository.resumeData()
        val parameters = mutableMapOf<String, Any>()
        resumeData.birthDate?.let {
            // If formatting returns null, birth_at is omitted.
            it.format("yyyy-MM-dd")?.apply {
                parameters["birth_at"] = this
            }
        }
        resumeData.citizenship?.let { citizenship ->
            parameters["citizenship"] = citizenship.name
            // When the citizenship has isHasPermission set, the stored flag is reported, and a
            // null flag counts as false. Otherwise the event always reports true.
            parameters["has_permission"] = if (citizenship.isHasPermission) {
                resumeData.hasPermission ?: false
            } else {
                true
            }
        }
        resumeData.position?.let {
            parameters["position"] = it
        }
        resumeData.region?.name?.let {
            parameters["region"] = it
        }
        resumeData.salary?.let {
            parameters["salary"] = it
        }
        wizardSource?.type?.let {
            parameters["resume_wizard_source"] = it.source
        }
        // resumeIdParams is added on the right of the plus, so its resume_id would win on a key
        // clash.
        analytics.logEvent(
            topic = "RESUME-WIZARD-MAIN-DATA",
            event = "RESUME-WIZARD_CLICK_MAIN-DATA-PAGE-NEXT",
            additionalParams = parameters + resumeIdParams()
        )
    }

    /**
     * Returns resume_id only for a positive id. A null, zero or negative id gives an empty map.
     */
    fun resumeIdParams(): Map<String, Any> {
        return resumeDataHolder.repository.resumeData().resumeId
            ?.takeIf {
                it > 0
            }
            ?.let {
                mapOf("resume_id" to it)
            }
            ?: mapOf()
    }
}
