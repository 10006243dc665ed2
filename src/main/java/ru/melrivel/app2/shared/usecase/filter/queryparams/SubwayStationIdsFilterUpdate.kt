/*
 * Filter mutator that replaces the filter's subwayStationIds with the Int list supplied at
 * construction.
 */
package ru.melrivel.app2.shared.usecase.filter.queryparams

import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter

class SubwayStationIdsFilterUpdate(
    private val subwayStationIds: List<Int>
) : (Filter) -> Unit {

    override fun invoke(filter: Filter) {
        filter.subwayStationIds = subwayStationIds
    }
}
