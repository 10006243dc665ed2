package daltanex

import repository.FilterRepository
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase

class HideNotForStudentsSubscribeUseCase(filterRepository: FilterRepository) : BaseSubscribeSearchFilterUseCase(filterRepository) {

    override fun mapSearchFilter(searchFilter: SearchFilter): Any? {
        // A missing filters object or flag reads as false, so subscribers always get a Boolean.
        return searchFilter.filters?.hideNotForStudents ?: false
    }
    
}
