/*
 * Writes a Boolean into the hideNotForStudents field of a SearchFilter through the update hook of
 * BaseUpdateFilterUseCase.
 */
package ru.melrivel.app2.features.search.domain.usecase.filter.students

import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.shared.usecase.filter.base.BaseUpdateFilterUseCase

class UpdateDaltaNexUseCase(
    filterRepository: FilterRepository,
) : BaseUpdateFilterUseCase<Boolean>(filterRepository) {

    override fun setLocalFilterToSearchFilter(hideNotForStudents: Boolean, searchFilter: SearchFilter) {
        // Creates an empty Filter when none exists, because otherwise the safe-call assignment
        // below would silently drop the value.
        if (searchFilter.filters == null) searchFilter.filters = Filter()
        searchFilter.filters?.hideNotForStudents = hideNotForStudents
    }
}
