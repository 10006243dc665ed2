/*
 * Maps a search filter to its has-phone flag for the subscribing base use case, reading false when
 * the filters block or the flag is missing.
 */
package search.filter

import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase

class HasPhoneSearchFilterUseCase(filterRepository: FilterRepository) :
    BaseSubscribeSearchFilterUseCase<Any>(filterRepository) {
    override fun convertSearchFilterToFilterModel(searchFilter: SearchFilter): Any {
        return searchFilter.filters?.hasPhone ?: false
    }
}
