package shared.searchfilter.usecase

import app.filter.base.FilterRepository
import app.filter.base.SearchFilterUpdater
import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter

class SetFromDaysUseCase(filterRepository: FilterRepository) :
    SearchFilterUpdater(filterRepository) {

    override fun applyFilter(date: Any, searchFilter: SearchFilter) {
        // Accepts any Number; a fractional value is truncated, so 7.9 becomes 7.
        val fromDays = (date as Number).toInt()
        // Creates filters on demand so the value is not dropped when none existed.
        if (searchFilter.filters == null) {
            searchFilter.filters = Filter()
        }
        searchFilter.filters?.fromDays = fromDays
    }
}
