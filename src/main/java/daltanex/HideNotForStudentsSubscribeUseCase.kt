/*
 * Reads the hideNotForStudents flag back out of a SearchFilter for subscribers.
 */
package daltanex

import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase

class HideNotForStudentsSubscribeUseCase(filterRepository: FilterRepository) : BaseSubscribeSearchFilterUseCase<Any?>(filterRepository) {

    override fun convertSearchFilterToFilterModel(searchFilter: SearchFilter): Any? {
        // A missing Filter and a null flag both give false, so subscribers always receive a
        // Boolean.
        return searchFilter.filters?.hideNotForStudents ?: false
    }
    
}
