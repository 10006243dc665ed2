package specialization

import ru.melrivel.app2.shared.usecase.filter.base.BaseUpdateFilterUseCase
import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter

class SpecializationIdsSetter(
    filterRepository: FilterRepository
) : BaseUpdateFilterUseCase<Any>(filterRepository) {

    override fun setLocalFilterToSearchFilter(value: Any, searchFilter: SearchFilter) {
        // The value must be a List<FilterData>; other element types are not checked here and fail later
        // when read.
        @Suppress("UNCHECKED_CAST")
        val ids = value as List<FilterData>

        // Creates the filters section first so the assignment below is never skipped on a fresh
        // search filter.
        if (searchFilter.filters == null) {
            searchFilter.filters = Filter()
        }

        searchFilter.filters?.specializationIds = ids
    }
}
