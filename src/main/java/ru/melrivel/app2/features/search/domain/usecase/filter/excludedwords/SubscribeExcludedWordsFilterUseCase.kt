/*
 * Gives the shared subscribe base class the list of excluded phrases taken from a SearchFilter.
 */
package ru.melrivel.app2.features.search.domain.usecase.filter.excludedwords

import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase

class SubscribeExcludedWordsFilterUseCase(
    filterRepository: FilterRepository
) : BaseSubscribeSearchFilterUseCase<List<String>>(
    filterRepository
) {

    override fun convertSearchFilterToFilterModel(searchFilter: SearchFilter): List<String> {
        // Absent filters or phrases become an empty list, so callers never receive null.
        return searchFilter.filters?.phrasesExcluded ?: emptyList()
    }
}
