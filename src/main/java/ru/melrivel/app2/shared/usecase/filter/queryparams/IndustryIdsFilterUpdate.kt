/*
 * Filter mutator that replaces the filter's industryIds with the FilterData list given at
 * construction, discarding earlier selections.
 */
package ru.melrivel.app2.shared.usecase.filter.queryparams

import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData

class IndustryIdsFilterUpdate(
    private val industryIds: List<FilterData>
): (Filter) -> Unit {
    override fun invoke(filter: Filter) {
        filter.industryIds = industryIds
    }

}
