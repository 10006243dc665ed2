package specialization

import filterrepository.FilterRepository
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase

class SubscribeSpecializationUseCase(
    filterRepository: FilterRepository
) : BaseSubscribeSearchFilterUseCase(filterRepository) {

    /**
     * A missing filters section yields an empty list, so subscribers always receive a list.
     */
    override fun mapSearchFilter(searchFilter: SearchFilter): List<Int> =
        searchFilter.filters?.specializationIds ?: emptyList()
}
