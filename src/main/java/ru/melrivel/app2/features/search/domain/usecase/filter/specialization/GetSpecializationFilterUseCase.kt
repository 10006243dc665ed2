/*
 * Reads the selected specializations from a SearchFilter, as the hook of
 * BaseGetSearchFilterUseCase. It reads the same field as SubscribeSpecializationFilterUseCase.
 */
package ru.melrivel.app2.features.search.domain.usecase.filter.specialization

import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.shared.usecase.filter.base.BaseGetSearchFilterUseCase

class GetSpecializationFilterUseCase(filterRepository: FilterRepository) :
    BaseGetSearchFilterUseCase<List<FilterData>>(filterRepository) {

    override fun getFromSearchFilter(searchFilter: SearchFilter): List<FilterData> {
        // orEmpty turns a null filters object or a null list into an empty list, so callers never
        // receive null.
        return searchFilter.filters?.specializationIds.orEmpty()
    }
}
