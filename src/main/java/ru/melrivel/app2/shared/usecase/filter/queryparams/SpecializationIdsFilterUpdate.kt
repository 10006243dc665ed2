package ru.melrivel.app2.shared.usecase.filter.queryparams

import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter

/**
 * Replaces the filter's specializationIds wholesale; ids are not merged with those already set.
 */
private class SpecializationIdsFilterUpdate(
    private val specializationIds: ArrayList<Int>
) : (Filter) -> Unit {
    override fun invoke(filter: Filter) {
        filter.specializationIds = specializationIds
    }
}
