/*
 * Builds the ApiV5 search request from a SearchFilter, using one derived flag for both location
 * and filter conversion.
 */
@file:JvmName("ApiV5SearchFilterKt")

package ru.melrivel.app2.features.search.data.datasource.models.filter

import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter

fun SearchFilter.toApiV5SearchFilter(): ApiV5SearchFilter {
    // The radius applies unless selectedSubway is exactly true, so null counts as false. The
    // filters get the opposite flag.
    val useRadius = selectedSubway != true
    return ApiV5SearchFilter(
        query = query,
        location = location.toApiV5FilterLocation(useRadius),
        filters = filters?.toApiV5Filter(!useRadius),
        sort = sort,
        boosters = filters?.toApiV5Booster(),
    )
}
