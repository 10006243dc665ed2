/*
 * Filter mutator that replaces the filter's specializationIds with the given FilterData list; an
 * empty list leaves the filter with none selected.
 */
package ru.melrivel.app2.shared.usecase.filter.queryparams

import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData

class SpecializationIdsFilterUpdate(
    private val specializationIds: List<FilterData>
) : (Filter) -> Unit {
    override fun invoke(filter: Filter) {
        filter.specializationIds = specializationIds
    }
}
