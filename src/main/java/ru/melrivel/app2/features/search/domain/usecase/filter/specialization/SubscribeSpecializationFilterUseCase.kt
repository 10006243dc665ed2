/*
 * Converts a SearchFilter into its list of selected specializations, as the conversion hook of
 * BaseSubscribeSearchFilterUseCase. Its logic matches GetSpecializationFilterUseCase.
 */
package ru.melrivel.app2.features.search.domain.usecase.filter.specialization

import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase

class SubscribeSpecializationFilterUseCase(filterRepository: FilterRepository) :
    BaseSubscribeSearchFilterUseCase<List<FilterData>>(filterRepository) {

    override fun convertSearchFilterToFilterModel(searchFilter: SearchFilter): List<FilterData> {
        // A null filters object or a null list gives an empty list, so an unset filter and a
        // cleared one look the same to subscribers.
        return searchFilter.filters?.specializationIds.orEmpty()
    }
}
