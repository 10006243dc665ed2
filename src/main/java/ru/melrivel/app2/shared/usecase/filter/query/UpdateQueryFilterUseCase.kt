/*
 * Specializes BaseUpdateFilterUseCase so that a String value becomes the search filter's text
 * query.
 */
package ru.melrivel.app2.shared.usecase.filter.query

import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.shared.usecase.filter.base.BaseUpdateFilterUseCase

class UpdateQueryFilterUseCase(filterRepository: FilterRepository) : BaseUpdateFilterUseCase<String>(filterRepository) {
    override fun setLocalFilterToSearchFilter(value: String, searchFilter: SearchFilter) {
        // This overwrites any earlier query, and nothing is trimmed or checked here.
        searchFilter.query = value
    }
}
