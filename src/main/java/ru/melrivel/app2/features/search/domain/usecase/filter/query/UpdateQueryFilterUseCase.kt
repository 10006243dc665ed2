/*
 * Plugs the search text into the shared filter-update flow of BaseUpdateFilterUseCase; its one
 * override writes the given string into SearchFilter.query.
 */
package ru.melrivel.app2.features.search.domain.usecase.filter.query

import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.shared.usecase.filter.base.BaseUpdateFilterUseCase

class UpdateQueryFilterUseCase(
    filterRepository: FilterRepository
) : BaseUpdateFilterUseCase<String>(filterRepository) {

    override fun setLocalFilterToSearchFilter(value: String, searchFilter: SearchFilter) {
        searchFilter.query = value
    }
}
