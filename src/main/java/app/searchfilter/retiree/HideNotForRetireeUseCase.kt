package app.searchfilter.retiree

import repository.FilterRepository

import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase

class HideNotForRetireeUseCase(
    filterRepository: FilterRepository,
) : BaseSubscribeSearchFilterUseCase(filterRepository) {

    /**
     * A missing filters block counts as not hiding, so subscribers always get a non-null Boolean.
     */
    override fun mapSearchFilter(searchFilter: SearchFilter): Boolean =
        searchFilter.filters?.hideNotForRetiree ?: false
}
