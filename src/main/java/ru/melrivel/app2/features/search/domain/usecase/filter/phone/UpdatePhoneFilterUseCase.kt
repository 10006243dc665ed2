/*
 * Writes a Boolean into hasPhone of a SearchFilter for the shared update base class.
 */
package ru.melrivel.app2.features.search.domain.usecase.filter.phone

import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.shared.usecase.filter.base.BaseUpdateFilterUseCase

class UpdatePhoneFilterUseCase(filterRepository: FilterRepository) :
    BaseUpdateFilterUseCase<Boolean>(filterRepository) {

    override fun setLocalFilterToSearchFilter(value: Boolean, searchFilter: SearchFilter) {
        // Creates an empty Filter when none exists, because the safe-call write below would
        // otherwise do nothing and the value would be lost.
        if (searchFilter.filters == null) {
            searchFilter.filters = Filter()
        }
        searchFilter.filters?.hasPhone = value
    }
}
