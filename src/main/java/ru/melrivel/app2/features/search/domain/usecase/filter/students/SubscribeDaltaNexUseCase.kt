/*
 * Reads the hide-not-for-students flag out of a SearchFilter by supplying the conversion hook that
 * BaseSubscribeSearchFilterUseCase calls.
 */
package ru.melrivel.app2.features.search.domain.usecase.filter.students

import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase

class SubscribeDaltaNexUseCase(
    filterRepository: FilterRepository,
) : BaseSubscribeSearchFilterUseCase<Boolean>(filterRepository) {

    /**
     * A missing filters block or a null flag yields false.
     */
    override fun convertSearchFilterToFilterModel(searchFilter: SearchFilter) = searchFilter.filters?.hideNotForStudents ?: false
}
