/*
 * Turns the current search filter into one flag telling whether remote work is selected, by
 * looking for schedule id 6 among its schedule ids. A missing filters object or schedule set
 * yields false.
 */
package app.searchfilter

import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase

class RemoteWorkFilterCheckUseCase(
    filterRepository: FilterRepository
) : BaseSubscribeSearchFilterUseCase<Boolean>(filterRepository) {

    override fun convertSearchFilterToFilterModel(filter: SearchFilter): Boolean {
        val filters = filter.filters
        // Schedule id 6 stands for remote work
        return filters != null && filters.scheduleIds?.any { filter ->
            filter.id == 6
        } == true
    }
}
