/*
 * Maps the stored search filter to the hide-not-for-handicapped flag for subscribers of the base
 * use case.
 */
package app.filter5

import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase

class GetHideNotForHandicappedUseCase(filterRepository: FilterRepository) : BaseSubscribeSearchFilterUseCase<Boolean>(filterRepository) {

    /**
     * A missing filters block or a null flag both give false.
     */
    override fun convertSearchFilterToFilterModel(searchFilter: SearchFilter): Boolean =
        searchFilter.filters?.hideNotForHandicapped == true
}
