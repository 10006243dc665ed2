package filter.usecase

import repository.FilterRepository
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase

class ExperienceIdsUseCase(filterRepository: FilterRepository) : BaseSubscribeSearchFilterUseCase(filterRepository){
    /**
     * A missing filters object or experienceIds list yields an empty list, so subscribers never
     * receive null.
     */
    override fun mapSearchFilter(searchFilter: SearchFilter): Any = searchFilter.filters?.experienceIds ?: emptyList<Int>()
}
