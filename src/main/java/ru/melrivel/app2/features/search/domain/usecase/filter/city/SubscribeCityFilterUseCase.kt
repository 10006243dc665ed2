/*
 * Supplies the generic subscribe use case with its city-specific conversion. Each SearchFilter
 * handed to convertSearchFilterToFilterModel is mapped to a FilterCity through the toFilterCity
 * extension, so subscribers of this use case see only the city part of the filter.
 */
package ru.melrivel.app2.features.search.domain.usecase.filter.city

import ru.melrivel.app2.features.search.domain.entity.filter.FilterCity
import ru.melrivel.app2.features.search.domain.entity.filterresponse.SearchFilter
import ru.melrivel.app2.features.search.domain.entity.filterresponse.toFilterCity
import ru.melrivel.app2.features.search.domain.repository.FilterRepository
import ru.melrivel.app2.features.search.domain.usecase.filter.base.BaseSubscribeSearchFilterUseCase

class SubscribeCityFilterUseCase(
    filterRepository: FilterRepository,
) : BaseSubscribeSearchFilterUseCase<FilterCity>(filterRepository) {

    override fun convertSearchFilterToFilterModel(searchFilter: SearchFilter): FilterCity {
        return searchFilter.toFilterCity()
    }
}
