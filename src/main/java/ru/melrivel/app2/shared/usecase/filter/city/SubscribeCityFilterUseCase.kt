/*
 * Provides a stream of the selected city by extending BaseSubscribeSearchFilterUseCase and
 * supplying the conversion from SearchFilter to FilterCity through toFilterCity.
 */
package ru.melrivel.app2.shared.usecase.filter.city

import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.mapper.searchfilter.toFilterCity
import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase

/**
 * Юзкейс, для того, чтобы подписаться на актуальный выбранный в данный момент город.
 */
class SubscribeCityFilterUseCase(
    filterRepository: FilterRepository
) : BaseSubscribeSearchFilterUseCase<FilterCity>(filterRepository = filterRepository) {

    /**
     * Uses the same toFilterCity as GetCityFilterUseCase, so a one-off read and this subscription
     * give matching city values for the same filter.
     */
    override fun convertSearchFilterToFilterModel(searchFilter: SearchFilter): FilterCity = searchFilter.toFilterCity()
}
