/*
 * Writes the hide-not-for-handicapped flag into a search filter through the updater base class,
 * creating the filters block when it is absent.
 */
package app.filter5

import ru.melrivel.app2.shared.repository.filter.FilterRepository
import app.filter.base.SearchFilterUpdater
import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter

class SetHideNotForHandicappedUseCase(filterRepository: FilterRepository) : SearchFilterUpdater<Any?>(filterRepository) {

    override fun applyFilter(data: Any?, searchFilter: SearchFilter) {
        // The payload must be a Boolean; any other value, including null, throws on this cast.
        val hide = data as Boolean
        if (searchFilter.filters == null) {
            searchFilter.filters = Filter()
        }
        searchFilter.filters?.hideNotForHandicapped = hide
    }

}
