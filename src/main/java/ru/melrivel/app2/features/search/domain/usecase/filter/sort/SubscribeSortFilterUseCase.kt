/*
 * Exposes the sort setting of a SearchFilter unchanged, as the conversion hook of
 * BaseSubscribeSearchFilterUseCase.
 */
package ru.melrivel.app2.features.search.domain.usecase.filter.sort

import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.Sort
import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase

class SubscribeSortFilterUseCase(filterRepository: FilterRepository) :
    BaseSubscribeSearchFilterUseCase<Sort>(filterRepository) {

    override fun convertSearchFilterToFilterModel(searchFilter: SearchFilter): Sort {
        // No fallback is applied, unlike the salary and specialization converters, because sort is
        // read directly from SearchFilter rather than through the nullable filters.
        return searchFilter.sort
    }
}
