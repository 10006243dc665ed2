/*
 * Writes the remote work choice back into a search filter by adding or removing the schedule entry
 * with id 6. It creates the filters object when it is missing and treats absent schedule ids as an
 * empty set.
 */
package app.searchfilter

import app.filter.base.SearchFilterUpdater
import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter

class RemoteWorkFilterUpdateUseCase(
    filterRepository: FilterRepository
) : SearchFilterUpdater<Boolean>(filterRepository) {

    override fun applyFilter(value: Boolean, searchFilter: SearchFilter) {
        val isChecked = value
        val filters = searchFilter.filters ?: Filter()
        val scheduleIds = filters.scheduleIds ?: emptySet()
        val remoteWorkScheduleId = FilterData(
            6,
            "удаленная работа"
        )
        // The resulting set is reassigned rather than changed in place, and set plus and minus
        // both depend on how FilterData instances compare as equal.
        filters.scheduleIds = if (isChecked) {
            scheduleIds + remoteWorkScheduleId
        } else {
            scheduleIds - remoteWorkScheduleId
        }
        searchFilter.filters = filters
    }
}
