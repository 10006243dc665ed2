package ru.melrivel.app2.shared.usecase.filter.queryparams

import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter

/**
 * Replaces experienceIds with the given list; an empty list clears the previous selection.
 */
private class ExperienceIdsFilterUpdate(
    private val experienceIds: ArrayList<Int>
) : (Filter) -> Unit {

    override fun invoke(filter: Filter) {
        filter.experienceIds = experienceIds
    }

}
