/*
 * Writes a Boolean hide flag from local filter state into the hideNotForStudents field of a
 * SearchFilter. It creates the nested Filter first when the SearchFilter has none.
 */
package daltanex

import ru.melrivel.app2.shared.usecase.filter.base.BaseUpdateFilterUseCase
import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter

class HideNotForDaltaNexUpdater(filterRepository: FilterRepository) : BaseUpdateFilterUseCase<Any?>(
    filterRepository
) {
    override fun setLocalFilterToSearchFilter(item: Any?, filter: SearchFilter) {
        // The item must be a non-null Boolean, or this cast throws.
        val isEnabled = item as Boolean
        // The nested Filter is created first so the flag has somewhere to be stored.
        if (filter.filters == null) {
            filter.filters = Filter()
        }
        filter.filters?.hideNotForStudents = isEnabled
    }

}
