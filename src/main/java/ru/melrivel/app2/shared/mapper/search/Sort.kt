/*
 * Translates sort settings between the Sort enums and the lowercase strings the API v5 sort object
 * uses. Going from the model to the API covers every enum value exactly. Going back, unknown
 * strings fall to defaults, so a round trip from Sort always keeps the original values.
 */
package ru.melrivel.app2.shared.mapper.search

import ru.melrivel.app2.components.models.searchfilter.filterresponse.Sort
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SortDirection
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SortField
import ru.melrivel.app2.components.network.apimodel.v5.search.ApiV5Sort

fun Sort.toApiV5Sort(): ApiV5Sort = ApiV5Sort(
    field = when (field) {
        SortField.RELEVANCE -> "relevance"
        SortField.DISTANCE -> "distance"
        SortField.DATE -> "date"
        SortField.SALARY -> "salary"
    },
    direction = when (direction) {
        SortDirection.ASC -> "asc"
        SortDirection.DESC -> "desc"
    }
)

/**
 * An unrecognised field becomes RELEVANCE and an unrecognised direction becomes DESC. For example,
 * "price" with "up" maps to RELEVANCE and DESC.
 */
fun ApiV5Sort.toDataModel(): Sort = Sort(
    field = when (field) {
        "relevance" -> SortField.RELEVANCE
        "distance" -> SortField.DISTANCE
        "date" -> SortField.DATE
        "salary" -> SortField.SALARY
        else -> SortField.RELEVANCE
    },
    direction = when (direction) {
        "asc" -> SortDirection.ASC
        "desc" -> SortDirection.DESC
        else -> SortDirection.DESC
    }
)
