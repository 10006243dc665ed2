/*
 * Subscribes to the search filter and reduces it to its from-days value. It uses 0 when the
 * filters or the value are missing.
 */
package shared.searchfilter.usecase

import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase

class FromDaysSearchFilterUseCase(filterRepository: FilterRepository) :
    BaseSubscribeSearchFilterUseCase<Int>(filterRepository) {

    override fun convertSearchFilterToFilterModel(searchFilter: SearchFilter): Int {
        return searchFilter.filters?.fromDays ?: 0
    }
}
