/*
 * Subscribes to the search filter through the base class and converts it to the hideNotForRetiree
 * flag. It reads false when filters or the flag is null.
 */
package app.searchfilter.retiree

import ru.melrivel.app2.shared.repository.filter.FilterRepository

import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase

class HideNotForRetireeUseCase(
    filterRepository: FilterRepository,
) : BaseSubscribeSearchFilterUseCase<Boolean>(filterRepository) {

    override fun convertSearchFilterToFilterModel(searchFilter: SearchFilter): Boolean =
        searchFilter.filters?.hideNotForRetiree ?: false
}
