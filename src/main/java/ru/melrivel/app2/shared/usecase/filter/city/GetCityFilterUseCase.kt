/*
 * Reads the selected city from the current search filter by extending BaseGetSearchFilterUseCase,
 * whose invoke fetches that filter and passes it to the override here.
 */
package ru.melrivel.app2.shared.usecase.filter.city

import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.mapper.searchfilter.toFilterCity
import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.shared.usecase.filter.base.BaseGetSearchFilterUseCase

/**
 * Юзкейс, для того, чтобы получить выбранный в данный момент город.
 */
class GetCityFilterUseCase(
    filterRepository: FilterRepository
) : BaseGetSearchFilterUseCase<FilterCity>(filterRepository = filterRepository) {

    /**
     * The mapping is the shared toFilterCity extension, the same one SubscribeCityFilterUseCase
     * uses, so both give the same FilterCity for one filter.
     */
    override fun getFromSearchFilter(searchFilter: SearchFilter): FilterCity = searchFilter.toFilterCity()
}
