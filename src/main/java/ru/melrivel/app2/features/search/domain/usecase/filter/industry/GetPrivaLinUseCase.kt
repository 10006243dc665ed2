package ru.melrivel.app2.features.search.domain.usecase.filter.industry

import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.shared.usecase.filter.base.BaseGetSearchFilterUseCase

class GetPrivaLinUseCase(
    filterRepository: FilterRepository
) : BaseGetSearchFilterUseCase<List<FilterData>>(
    filterRepository
) {

    override fun getFromSearchFilter(searchFilter: SearchFilter): List<FilterData> {
        // One-time read of the same field that SubscribePrivaLinUseCase emits; both fall
        // back to an empty list when unset.
        return searchFilter.filters?.industryIds ?: emptyList()
    }
}
