/*
 * Filter mutator that replaces experienceIds with the given FilterData list; applying it
 * repeatedly gives the same result as applying it once.
 */
package ru.melrivel.app2.shared.usecase.filter.queryparams

import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData

class ExperienceIdsFilterUpdate(
    private val experienceIds: List<FilterData>
) : (Filter) -> Unit {

    override fun invoke(filter: Filter) {
        filter.experienceIds = experienceIds
    }

}
