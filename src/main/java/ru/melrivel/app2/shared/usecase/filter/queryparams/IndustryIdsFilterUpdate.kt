package ru.melrivel.app2.shared.usecase.filter.queryparams

import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter

/**
 * Replaces industryIds entirely with the given list rather than adding to existing ids.
 */
private class IndustryIdsFilterUpdate(
    private val industryIds: ArrayList<Int>
): (Filter) -> Unit {
    override fun invoke(filter: Filter) {
        filter.industryIds = industryIds
    }

}
