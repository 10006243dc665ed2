/*
 * Writes a Boolean into hideNotForRetiree of a SearchFilter for the shared update base class.
 */
package ru.melrivel.app2.features.search.domain.usecase.filter.pensioner

import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.shared.usecase.filter.base.BaseUpdateFilterUseCase

class UpdatePensionerFilterUseCase(filterRepository: FilterRepository) :
    BaseUpdateFilterUseCase<Boolean>(filterRepository) {

    override fun setLocalFilterToSearchFilter(value: Boolean, searchFilter: SearchFilter) {
        // The write below uses a safe call, so without this step a SearchFilter with null filters
        // would silently drop the value.
        if (searchFilter.filters == null) {
            searchFilter.filters = Filter()
        }
        searchFilter.filters?.hideNotForRetiree = value
    }
}
