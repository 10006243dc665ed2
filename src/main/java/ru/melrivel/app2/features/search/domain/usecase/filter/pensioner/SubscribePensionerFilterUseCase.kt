/*
 * Turns a SearchFilter into the Boolean used by the shared subscribe base class. It yields true
 * only when filters is present and hideNotForRetiree is true; a null filters or a null flag gives
 * false.
 */
package ru.melrivel.app2.features.search.domain.usecase.filter.pensioner

import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase

class SubscribePensionerFilterUseCase(filterRepository: FilterRepository) :
    BaseSubscribeSearchFilterUseCase<Boolean>(filterRepository) {

    override fun convertSearchFilterToFilterModel(searchFilter: SearchFilter): Boolean {
        return searchFilter.filters?.hideNotForRetiree == true
    }
}
