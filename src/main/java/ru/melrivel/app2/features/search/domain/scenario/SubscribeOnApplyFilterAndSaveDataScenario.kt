package ru.melrivel.app2.features.search.domain.scenario

import Nb.n_2
import Zb.q_2
import com.google.android.gms.internal.measurement.X_2
import he.c_2
import io.reactivex.internal.operators.mixed.CompletableAndThenObservable
import jc.a_2
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.usecase.filter.SetFilterRegionToStorageUseCase
import app.search7.SearchFilterRepository

/**
 * Each filter applied through the repository's data source is saved before it is passed on.
 */
class SubscribeOnApplyFilterAndSaveDataScenario(
    private val searchFilterRepository: SearchFilterRepository,
    private val saveFilterUseCase: SetFilterRegionToStorageUseCase
) {

    /**
     * Save and emit run once per emitted filter, with no limit on how many run at the same time.
     */
    fun observeAndSaveFilter(): n_2<SearchFilter> {
        return searchFilterRepository.dataSource.subscribeOnApplyFilter()
            .g({ filter: SearchFilter ->
                // The filter is emitted even when saving its region fails
                q_2(
                    CompletableAndThenObservable(
                        c_2.a { saveFilterUseCase.invoke(X_2.Z(filter)) },
                        n_2.j(filter)
                    )
                ) { filter }
                    .n(a_2.b)
            }, Int.MAX_VALUE)
    }

}
