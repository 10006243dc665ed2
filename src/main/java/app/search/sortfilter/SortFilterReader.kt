package app.search.sortfilter

import app.filter.data.FilterRepository
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.Sort
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase

/**
 * Exposes only the sort part of the search filter, so subscribers receive a Sort each time the
 * repository's filter changes.
 */
class SortFilterReader(filterRepository: FilterRepository) :
    BaseSubscribeSearchFilterUseCase(filterRepository) {

    override fun mapSearchFilter(searchFilter: SearchFilter): Sort = searchFilter.sort
}
