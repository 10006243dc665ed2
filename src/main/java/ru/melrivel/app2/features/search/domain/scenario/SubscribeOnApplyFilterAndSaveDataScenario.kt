package ru.melrivel.app2.features.search.domain.scenario

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.rxCompletable
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.mapper.searchfilter.toFilterCity
import ru.melrivel.app2.shared.usecase.filter.SetFilterRegionToStorageUseCase
import ru.melrivel.app2.shared.repository.filter.FilterRepository

/**
 * Each filter applied through the repository's data source is saved before it is passed on.
 */
class SubscribeOnApplyFilterAndSaveDataScenario(
    private val searchFilterRepository: FilterRepository,
    private val saveFilterUseCase: SetFilterRegionToStorageUseCase
) {

    /**
     * Save and emit run once per emitted filter, one at a time and in the order the filters arrive.
     */
    fun observeAndSaveFilter(): Observable<SearchFilter> {
        return searchFilterRepository.subscribeOnChangeApplyingFilter()
            .flatMap({ filter: SearchFilter ->
                // The filter is emitted even when saving its region fails
                rxCompletable { saveFilterUseCase.invoke(filter.toFilterCity()) }
                    .andThen(Observable.just(filter))
                    .onErrorReturn { filter }
                    .subscribeOn(Schedulers.io())
            }, 1)
    }

}
