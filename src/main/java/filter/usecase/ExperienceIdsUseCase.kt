/*
 * Maps a search filter to its experience ids for the subscribing base use case, giving an empty
 * list when the filter block or its ids are null.
 */
package filter.usecase

import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase

class ExperienceIdsUseCase(filterRepository: FilterRepository) : BaseSubscribeSearchFilterUseCase<Any>(filterRepository){
    override fun convertSearchFilterToFilterModel(searchFilter: SearchFilter): Any = searchFilter.filters?.experienceIds ?: emptyList<Int>()
}
