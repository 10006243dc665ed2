/*
 * Stores a list of excluded phrases into a SearchFilter as the hook for the shared update base
 * class, replacing any earlier list whole.
 */
package ru.melrivel.app2.features.search.domain.usecase.filter.excludedwords

import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.shared.usecase.filter.base.BaseUpdateFilterUseCase

class UpdateExcludedWordsFilterUseCase(
    filterRepository: FilterRepository
) : BaseUpdateFilterUseCase<List<String>>(
    filterRepository
) {

    override fun setLocalFilterToSearchFilter(
        filter: List<String>,
        searchFilter: SearchFilter
    ) {
        // Creating a Filter first keeps the write below from being skipped when filters is null.
        if (searchFilter.filters == null) {
            searchFilter.filters = Filter()
        }
        searchFilter.filters?.phrasesExcluded = filter
    }
}
