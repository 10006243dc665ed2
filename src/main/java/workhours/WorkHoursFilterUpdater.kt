/*
 * Copies the selected work-hour options from local filter state into a SearchFilter. It creates
 * the nested Filter when it is absent.
 */
package workhours

import ru.melrivel.app2.shared.usecase.filter.base.BaseUpdateFilterUseCase
import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter

class WorkHoursFilterUpdater(filterRepository: FilterRepository) : BaseUpdateFilterUseCase<Any?>(
    filterRepository
) {

    @Suppress("UNCHECKED_CAST")
    override fun setLocalFilterToSearchFilter(item: Any?, filter: SearchFilter) {
        // Because of type erasure, this cast only checks that the item is a List. Elements that
        // are not FilterData are not caught here, and a null item throws.
        val workHours = item as List<FilterData>

        if (filter.filters == null) {
            filter.filters = Filter()
        }

        // toSet keeps one copy of equal entries, so an option selected twice is stored once.
        filter.filters?.workHours = workHours.toSet()
    }
}
