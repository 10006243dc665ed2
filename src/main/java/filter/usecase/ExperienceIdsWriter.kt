/*
 * Stores a list of experience ids into a search filter for the base update use case, creating the
 * filter block when it is missing.
 */
package filter.usecase

import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.shared.usecase.filter.base.BaseUpdateFilterUseCase
import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter

class ExperienceIdsWriter(
    filterRepository: FilterRepository
): BaseUpdateFilterUseCase<Any?>(filterRepository) {
    override fun setLocalFilterToSearchFilter(filter: Any?, searchFilter: SearchFilter) {
        // The value must be a non-null list; its element type is not checked at runtime.
        val ids = filter as List<FilterData>
        // Without this, the safe-call assignment below would silently do nothing on a filter that
        // has no block.
        if(searchFilter.filters == null) {
            searchFilter.filters = Filter()
        }
        searchFilter.filters?.experienceIds = ids
    }
}
