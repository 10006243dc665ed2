package app.filter5

import searchfilter.FilterRepository
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase

class GetHideNotForHandicappedUseCase(filterRepository: FilterRepository) : BaseSubscribeSearchFilterUseCase<Boolean>(filterRepository) {

    /**
     * Missing filters or a null flag both read as false, so the filter is off unless explicitly
     * set.
     */
    override fun mapSearchFilter(searchFilter: SearchFilter): Boolean =
        searchFilter.filters?.hideNotForHandicapped == true
}
