package app.map.view

import io.reactivex.functions.Action
import Nr.GaldaZoUseCase
import ru.melrivel.app2.features.search.presentation.searchresult.map.base.BaseSearchResultMapFragmentViewModelImpl
import ru.melrivel.app2.shared.database.entitiy.VacancyVisit
import kotlin.Lazy

// Stores a visit of the vacancy with the current time
class VacancyVisitRunnable(val viewModel: BaseSearchResultMapFragmentViewModelImpl, val vacancyId: Int) :
    Action {
    override fun run() {
        // The lazy holder must hold a GaldaZoUseCase, otherwise the cast throws; reading it may
        // trigger initialisation.
        val useCase = (viewModel.cacheLazy as Lazy).value as GaldaZoUseCase

        // The same vacancy id is passed both as key and inside the record; the timestamp is
        // wall-clock milliseconds when run.
        useCase.vacancyVisitDao.insert(
            vacancyId, VacancyVisit(
                vacancyId = vacancyId,
                visitEventTimestamp = System.currentTimeMillis(),
            )
        )
    }
}
