/*
 * Subscribes, through the base search-filter use case over the filter repository, to the sort
 * setting, reducing each SearchFilter to its sort value.
 */
package app.search.sortfilter

import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.Sort
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase

class SortFilterReader(filterRepository: FilterRepository) :
    BaseSubscribeSearchFilterUseCase<Sort>(filterRepository) {

    /**
     * Only the sort is read; every other part of the search filter is ignored here.
     */
    override fun convertSearchFilterToFilterModel(searchFilter: SearchFilter): Sort = searchFilter.sort
}
