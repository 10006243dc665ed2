/*
 * Reduces a SearchFilter to a single Boolean that is true when the remote-work schedule is among
 * its scheduleIds. It does this as the conversion hook of BaseSubscribeSearchFilterUseCase over
 * the shared FilterRepository.
 */
package ru.melrivel.app2.features.search.domain.usecase.filter.remote

import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase

class SubscribeRemoteFilterUseCase(filterRepository: FilterRepository) :
    BaseSubscribeSearchFilterUseCase<Boolean>(filterRepository) {

    /**
     * A null filters object or null scheduleIds gives false, so an empty filter reads as remote
     * work not selected.
     */
    override fun convertSearchFilterToFilterModel(searchFilter: SearchFilter): Boolean {
        // 6 is the schedule id of remote work
        return searchFilter.filters?.scheduleIds?.any { it.id == 6 } ?: false
    }

}
