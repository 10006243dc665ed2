package app.searchfilter.industry

import repository.FilterRepository
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase

class IndustryIdsSubscribeUseCase(filterRepository: FilterRepository) :
    BaseSubscribeSearchFilterUseCase<List<Int>>(filterRepository) {
    /**
     * Same rule as the reader: with no industry set, subscribers get an empty list, never null.
     */
    override fun mapSearchFilter(searchFilter: SearchFilter): List<Int> =
        searchFilter.filters?.industryIds ?: emptyList()
}
