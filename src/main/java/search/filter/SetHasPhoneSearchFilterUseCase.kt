/*
 * Writes a has-phone flag into a search filter for the base update use case, creating the filters
 * block when it is absent so the value is never dropped.
 */
package search.filter

import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.shared.usecase.filter.base.BaseUpdateFilterUseCase
import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter

class SetHasPhoneSearchFilterUseCase(filterRepository: FilterRepository) :
    BaseUpdateFilterUseCase<Any>(filterRepository) {
    override fun setLocalFilterToSearchFilter(any: Any, filter: SearchFilter) {
        // Any value that is not a Boolean throws ClassCastException.
        val hasPhone = any as Boolean
        if (filter.filters == null) {
            filter.filters = Filter()
        }
        filter.filters?.hasPhone = hasPhone
    }
}
