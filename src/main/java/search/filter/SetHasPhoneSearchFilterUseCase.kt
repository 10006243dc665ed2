package search.filter

import Ft.FilterRepository
import app.filter.base.SearchFilterUpdater
import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter

class SetHasPhoneSearchFilterUseCase(filterRepository: FilterRepository) :
    SearchFilterUpdater(filterRepository) {
    /**
     * The value must be a Boolean, or the cast throws.
     */
    override fun applyFilter(any: Any, filter: SearchFilter) {
        val hasPhone = any as Boolean
        // Creates the nested filter first so the assignment below is never skipped on a null
        // object.
        if (filter.filters == null) {
            filter.filters = Filter()
        }
        filter.filters?.hasPhone = hasPhone
    }
}
