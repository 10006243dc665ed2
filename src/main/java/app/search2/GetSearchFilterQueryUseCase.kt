/*
 * Maps each search filter from the repository subscription to its query text, giving an empty
 * string when query is null.
 */
package app.search2

import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase

class GetSearchFilterQueryUseCase(
    filterRepository: FilterRepository
) : BaseSubscribeSearchFilterUseCase<String>(filterRepository) {
    override fun convertSearchFilterToFilterModel(searchFilter: SearchFilter) = searchFilter.query ?: ""
}
