/*
 * Gives the base subscription use case the excluded phrases of a search filter. It yields an empty
 * list when the filter block or its phrase list is null.
 */
package searchfilter

import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase

class GetPhrasesExcludedUseCase(
    filterRepository: FilterRepository
) : BaseSubscribeSearchFilterUseCase<List<String>>(filterRepository) {
    override fun convertSearchFilterToFilterModel(searchFilter: SearchFilter): List<String> {
        return searchFilter.filters?.phrasesExcluded ?: listOf()
    }
}
