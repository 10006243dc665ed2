/*
 * Writes a list of excluded phrases into a search filter for the base update use case. When the
 * filter block is absent, an empty Filter is created first, so the safe-call assignment always
 * takes effect and does not skip on null.
 */
package searchfilter

import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.shared.usecase.filter.base.BaseUpdateFilterUseCase
import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter

class SetPhrasesExcludedUseCase(
    filterRepository: FilterRepository
) : BaseUpdateFilterUseCase<List<String>>(filterRepository) {

    override fun setLocalFilterToSearchFilter(filter: List<String>, searchFilter: SearchFilter) {
        if (searchFilter.filters == null) searchFilter.filters =
            Filter()
        searchFilter.filters?.phrasesExcluded = filter
    }
}
