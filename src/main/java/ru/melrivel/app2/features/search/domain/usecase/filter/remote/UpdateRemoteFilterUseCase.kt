/*
 * Writes a Boolean remote-work choice back into a mutable SearchFilter, as the update hook of
 * BaseUpdateFilterUseCase. It adds the schedule entry with id 6 when the choice is true and
 * removes it when false.
 */
package ru.melrivel.app2.features.search.domain.usecase.filter.remote

import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.shared.usecase.filter.base.BaseUpdateFilterUseCase

class UpdateRemoteFilterUseCase(filterRepository: FilterRepository) :
    BaseUpdateFilterUseCase<Boolean>(filterRepository) {

    override fun setLocalFilterToSearchFilter(filter: Boolean, searchFilter: SearchFilter) {
        // A missing Filter is created here and attached at the end, so the change is kept even
        // when the search filter started with none.
        val filters = searchFilter.filters ?: Filter()
        val scheduleIds = filters.scheduleIds ?: emptySet()
        // 6 is the schedule id of remote work
        val remote = FilterData(6, "удаленная работа")
        filters.scheduleIds = if (filter) {
            // Set plus returns a new set, and adding an entry that is already present leaves the
            // set unchanged.
            scheduleIds + remote
        } else {
            // Removal drops only an entry equal to remote under FilterData's own equality.
            scheduleIds - remote
        }
        searchFilter.filters = filters
    }
}
