/*
 * Reads the fromDays period out of a SearchFilter through the conversion hook of
 * BaseSubscribeSearchFilterUseCase.
 */
package ru.melrivel.app2.features.search.domain.usecase.filter.time

import ru.melrivel.app2.components.models.searchfilter.filter.TimeResults
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase

class SubscribeTimeFilterUseCase(
    filterRepository: FilterRepository,
) : BaseSubscribeSearchFilterUseCase<Int>(filterRepository) {

    /**
     * When filters or fromDays is absent, the result falls back to the days value of
     * TimeResults.FOR_ALL_TIME.
     */
    override fun convertSearchFilterToFilterModel(searchFilter: SearchFilter)
            = searchFilter.filters?.fromDays ?: TimeResults.FOR_ALL_TIME.days
}
