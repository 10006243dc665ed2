package ru.melrivel.app2.features.dranetra.presentation

import abtest.AbTestSettingHolder
import app.analytics4.EventTracker
import androidx.lifecycle.MutableLiveData
import interaction.ResponseInteractorProvider
import kotlinx.coroutines.delay
import app.places.ShowVacancyData
import ru.melrivel.app2.components.models.search.DataSearchId as ResultData
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeRepository
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJob
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJobWithErrorHandler
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseEntryPoint
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseResumeData
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.scenarios.GetUserResponseCountScenario
import search.SearchIdProvider
import ru.melrivel.app2.shared.usecase.vacancy.VacancyUseCase
import app.vacancy.VacancyDetailsView
import ru.melrivel.app2.features.resume.create.ui.position.MultiChooseSecondaryClickListener

internal class DraneTraViewModelImpl(
    private val pageNumber: Int,
    private val vacancyId: Int,
    private val resumeId: Int,
    getUserResponseCountScenario: GetUserResponseCountScenario,
    private val vacancyRepository: VacancyUseCase,
    private val searchIdProvider: SearchIdProvider,
    private val responseInteractor: ResponseInteractorProvider,
    private val autoresponseRepository: AbTestSettingHolder,
    private val resumeRepository: ResumeRepository,
) : BaseViewModelImpl(),
    VacancyDetailsView {

    /**
     * Assigned once at construction from the scenario's result.
     */
    override val loadingState = getUserResponseCountScenario()

    override val errorState = MutableLiveData<List<DataVacancy>>()
    /**
     * Lazy, so one search id is generated per view model and shared by vacancySettings and
     * showVacancy.
     */
    private val searchId: String by lazy { searchIdProvider.generateSearchId() }
    override val vacancySettings: MultiChooseSecondaryClickListener by lazy {
        MultiChooseSecondaryClickListener(searchId, isMultiChoose = false)
    }

    private var autoresponseResumeData: AutoresponseResumeData? = null
    private var autoresponseEnabled: Boolean = false

    init {
        EventTracker.trackEvent(analyticsTracker, "RESPONSE-MOTIVATOR", "RESPONSE-MOTIVATOR_SHOW_PAGE")
        // Set before either job starts; only the vacancy load and its error handler clear it.
        isLoading.value = true
        ioJobWithErrorHandler(
            handler = {
                // Reports the error after a short delay
                ioJob {
                    // The error and the loading reset wait 600 ms after a failure.
                    delay(600)
                    errorData.value = it
                    isLoading.value = false
                }
            }
        ) {
            // blockingGet runs inside the IO job, so the wait stays off the main thread.
            errorState.value = vacancyRepository.getVacancies(pageNumber, vacancyId).blockingGet()
            isLoading.value = false
        }
        ioJob {
            // first throws if no resume matches resumeId; this job has no handler, and the
            // autoresponse fields then keep their defaults.
            val resume = resumeRepository.repository.getResumes().first { it.id == resumeId }
            autoresponseResumeData = AutoresponseResumeData(
                resumeId = resumeId,
                defaultStatus = resume.moderatorStatus,
                autoresponseEnabled = resume.isEnabledAutoresponse,
            )
            autoresponseEnabled = autoresponseRepository.repository.getAutoresponseEnabled(
                AutoresponseEntryPoint.MANUAL_VACANCY_RESPONSE,
                resumeId
            )
        }
    }

    override fun showVacancy(vacancy: DataVacancy) {
        // Before the vacancy list loads this sends an empty id list.
        val vacancies = errorState.value.orEmpty().map { it.id }
        val data = ResultData(ShowVacancyData(vacancy.id, vacancies), searchId)
        responseInteractor.openVacancy(data)
    }

    /**
     * If the resume job has not finished, this sends false with null data.
     */
    override fun onCancel() {
        responseInteractor.updateAutoresponse(
            currentState = autoresponseEnabled,
            data = autoresponseResumeData,
        )
    }
}
