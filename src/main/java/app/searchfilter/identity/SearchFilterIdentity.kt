/*
 * Search filter use case whose conversion step hands back the SearchFilter unchanged, so callers
 * receive the whole filter rather than one field.
 */
package app.searchfilter.identity

import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.shared.usecase.filter.base.BaseGetSearchFilterUseCase

import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter

class SearchFilterIdentity(filterRepository: FilterRepository) : BaseGetSearchFilterUseCase<SearchFilter>(filterRepository) {
    override fun getFromSearchFilter(searchFilter: SearchFilter): SearchFilter = searchFilter
}
