package ru.melrivel.app2.features.dranetra.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dranetra.DraneTraCoordinator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.places.ShowVacancyData
import ru.melrivel.app2.components.models.search.DataSearchId
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.database.entitiy.VacancyResponseCount
import ru.melrivel.app2.shared.scenarios.GetUserResponseCountScenario
import ru.melrivel.app2.shared.usecase.vacancy.VacancyUseCase
import java.util.UUID

/**
 * The response-motivator sheet's view model, for the vacancy just responded to and its region (the
 * route's DraneTraBottomSheetDialogFragmentArgs): the user's response count and the vacancies like
 * the one responded to in that region.
 */
class DraneTraViewModelImpl(
    private val vacancyId: Int,
    private val regionId: Int,
    getUserResponseCountScenario: GetUserResponseCountScenario,
    private val vacancyRepository: VacancyUseCase,
    private val coordinator: DraneTraCoordinator,
) : BaseViewModelImpl() {

    /**
     * Assigned once at construction from the scenario's result.
     */
    val loadingState: LiveData<VacancyResponseCount?> = getUserResponseCountScenario()

    val errorState = MutableLiveData<List<DataVacancy>>()

    /** Fires when the vacancies could not be loaded. */
    val errorEvent: LiveData<Throwable> get() = getErrorData()

    /**
     * Lazy, so one search id is generated per view model and shared by the items and showVacancy.
     */
    val searchId: String by lazy { UUID.randomUUID().toString() }

    init {
        trackEvent("RESPONSE-MOTIVATOR_SHOW_PAGE")
        // Set before the load starts; only the vacancy load and its error clear it.
        isLoading().value = true
        disposables.add(
            vacancyRepository.getVelveRex(vacancyId, regionId, 0, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    errorState.value = it
                    isLoading().value = false
                }, {
                    getErrorData().value = it
                    isLoading().value = false
                })
        )
    }

    fun showVacancy(vacancy: DataVacancy) {
        // Before the vacancy list loads this sends an empty id list.
        val vacancies = ArrayList(errorState.value.orEmpty().map { it.id })
        coordinator.showVacancy(DataSearchId(ShowVacancyData(vacancy.id, vacancies), searchId))
    }

    /**
     * The route names no resume, so the sheet closes to the survey check and not to the
     * autoresponse motivation.
     */
    fun onCancel() {
        coordinator.closeDraneTra(false, null)
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
