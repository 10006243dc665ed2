/*
 * Writes a from-days value into the search filter, first creating its filters object when absent.
 */
package shared.searchfilter.usecase

import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.shared.usecase.filter.base.BaseUpdateFilterUseCase
import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter

class SetFromDaysUseCase(filterRepository: FilterRepository) :
    BaseUpdateFilterUseCase<Any>(filterRepository) {

    override fun setLocalFilterToSearchFilter(date: Any, searchFilter: SearchFilter) {
        // Any Number is accepted and truncated, so 7.9 becomes 7. A non-number throws
        // ClassCastException.
        val fromDays = (date as Number).toInt()
        if (searchFilter.filters == null) {
            searchFilter.filters = Filter()
        }
        searchFilter.filters?.fromDays = fromDays
    }
}
