/*
 * Turns a SearchFilter into the Boolean used by the shared subscribe base class. It is true only
 * when filters is present and hasPhone is true; null at either level gives false.
 */
package ru.melrivel.app2.features.search.domain.usecase.filter.phone

import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase

class SubscribePhoneFilterUseCase(filterRepository: FilterRepository) :
    BaseSubscribeSearchFilterUseCase<Boolean>(filterRepository) {

    override fun convertSearchFilterToFilterModel(searchFilter: SearchFilter): Boolean {
        return searchFilter.filters?.hasPhone == true
    }
}
