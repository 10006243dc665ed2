/*
 * Drives the salary step of step-by-step resume creation. The entered salary text and a loading
 * flag live in a SavedStateHandle-backed state, seeded once from the resume or the vacancy's
 * maximum salary. On submit the parsed number goes to the repository, and the router is then asked
 * to move past the salary step. Every state change goes through updateState, which writes the
 * "state" key that the LiveData from getState observes. Save errors become an API error or a
 * generic message, and clear the loading flag.
 */
package ru.melrivel.app2.features.resume.createbysteps.presentation.salary

import analytics.trackCreateResumeEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import app.network3.ApiErrorParser
import numbers.NumberParser
import app.resume3.EditResumeGeneralData
import resume.flow.ResumeContactsHolder
import resume.flow.ResumeDetailsHolder
import resume.flow.SoltaRaResultHandler
import resume.flow.ResumeSkillsHolder
import router.CreateResumeFlowRouterInput
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.resume.flow.CreateSoltaRaType
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJobWithErrorHandler
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.app2.features.resume.createbysteps.domain.entity.CreateResumeRequiredStep
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import app.resume.salary.ResumeSalaryViewModel

/**
 * @property savedStateHandle State handler for saving data on process death
 * @property repository Updates the resume data
 * @property router Flow router
 * @property skillsHolder Provides the edited resume
 * @property resultHandler Flow result handler
 * @property flowHolder Holder of resume flow data
 */
internal class CreateResumeSalaryViewModelImpl(
    private val savedStateHandle: SavedStateHandle,
    private val repository: ResumeContactsHolder,
    private val router: CreateResumeFlowRouterInput,
    skillsHolder: ResumeSkillsHolder,
    resultHandler: SoltaRaResultHandler,
    private val flowHolder: ResumeDetailsHolder
) : BaseViewModelImpl(), ResumeSalaryViewModel {

    /**
     * Bound to the "state" key, so every write through savedStateHandle["state"] reaches this
     * LiveData; the initial null-salary state is used only when the key is absent.
     */
    private val stateHolder by lazy {
        savedStateHandle.getLiveData("state", CreateResumeSalaryState(null))
    }
    override fun getState(): LiveData<CreateResumeSalaryState> = stateHolder
    /**
     * Falls back to 0 when there is no resume or it has no id; in that case init reports to the
     * result handler instead of seeding state.
     */
    private val resumeId: Int = skillsHolder.resume?.id ?: 0

    init {
        val resume = skillsHolder.resume
        if (resume?.id != null) {
            // Salary offered by the vacancy is used when the resume has none
            val vacancySalary = when (val flowType = flowHolder.store.flowTypeContainer.flowType) {
                is CreateSoltaRaType.Edit -> flowType.vacancyData?.getMaxSalary()
                is CreateSoltaRaType.ResponseV2 -> flowType.vacancyData.getMaxSalary()
                is CreateSoltaRaType.Response -> flowType.vacancyData.getMaxSalary()
                else -> null
            }
            // Seeds only when nothing was saved, so a state restored after process death is kept.
            // Example: salaryFrom null and vacancy maximum 50000 give salary "50000".
            if (!savedStateHandle.contains("state")) updateState {
                CreateResumeSalaryState(
                    salary = (resume.salaryFrom ?: vacancySalary)?.toString(),
                    isLoading = false
                )
            }
        } else {
            // With no resume id, the step hands true straight to the result handler.
            resultHandler.handleResult(true)
        }
    }

    /**
     * Tracks the salary page show
     */
    override fun onScreenShown() {
        analyticsTracker.trackCreateResumeEvent(
            flowType = flowHolder.store.flowTypeContainer.flowType,
            screenName = "CreateResumePosition",
            eventCategory = "CREATE-RESUME-FORM-SALARY_SHOW_PAGE",
            properties = mapOf(
                "resume_id" to resumeId
            )
        )
    }

    /**
     * Update view state
     *
     * @param block Builder of new state from old
     */
    private fun updateState(block: CreateResumeSalaryState.() -> CreateResumeSalaryState) {
        // Reads the current value straight from the handle and falls back to a null-salary state,
        // so the block always gets a receiver.
        val state = savedStateHandle.get<CreateResumeSalaryState?>("state") ?: CreateResumeSalaryState(null)
        savedStateHandle["state"] = state.block()
    }

    /**
     * To handle next button click
     */
    override fun submitSalary() {
        // Taken once, so the tracked and saved salary are the same text even if the field changes
        // during the save.
        val salaryText: String? = stateHolder.value?.salary

        // The salary property is added only when the text is non-null.
        analyticsTracker.trackCreateResumeEvent(
            flowType = flowHolder.store.flowTypeContainer.flowType,
            screenName = "CreateResumeWorkCity",
            eventCategory = "CREATE-RESUME-FORM-SALARY_CLICK_NEXT",
            properties = listOfNotNull(
                "resume_id" to resumeId,
                salaryText?.let { "salary" to it }
            ).toMap()
        )

        // The loading flag stays set until the save succeeds or onUpdateResumeError clears it.
        updateState { this.copy(isLoading = true) }

        ioJobWithErrorHandler(::onUpdateResumeError) {
            repository.store.updateSalary(
                EditResumeGeneralData(
                    id = resumeId,
                    salary = salaryText?.let {
                        // Null text sends a null salary; otherwise the text goes through
                        // NumberParser.
                        NumberParser.parseInt(it)
                    }
                )
            )
            // Reached only if updateSalary returned without throwing, so navigation happens only
            // after a successful save.
            uiJob {
                updateState { copy(isLoading = false) }
                router.proceed(CreateResumeRequiredStep.SALARY_STEP, flowHolder.store.flowTypeContainer)
            }
        }
    }

    /**
     * Handle edit text changes
     *
     * @param salary New salary text
     */
    override fun setSalaryText(salary: String?) {
        // Equal text is ignored, so no redundant state is emitted.
        if (stateHolder.value?.salary != salary) {
            updateState { copy(salary = salary) }
        }
    }

    /**
     * Handle update resume error
     *
     * @param throwable Thrown error
     */
    private fun onUpdateResumeError(throwable: Throwable) {
        uiJob {
            // A parsed API error goes to apiV4Error; if parsing yields null, the generic error
            // message resource is posted instead.
            ApiErrorParser.parse(throwable)?.let {
                apiV4Error.postValue(it)
            } ?: run {
                errorMessage.postValue(R.string.generic_error_message)
            }
            updateState { copy(isLoading = false) }
        }
    }
}
