/*
 * Maps a search sort to its API form by turning the field and direction enums into lowercase
 * strings.
 */
package searchfilter.mapper

import ru.melrivel.app2.components.models.searchfilter.filterresponse.Sort
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SortDirection
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SortField
import ru.melrivel.app2.components.network.apimodel.v5.search.ApiV5Sort

fun Sort.toApiSort(): ApiV5Sort {
    // Both whens are expressions over enums, so a new enum constant fails compilation until it
    // gets a string here.
    val fieldParam = when (field) {
        SortField.RELEVANCE -> "relevance"
        SortField.DISTANCE -> "distance"
        SortField.DATE -> "date"

        SortField.SALARY -> "salary"
    }

    val directionParam = when (direction) {
        SortDirection.ASC -> "asc"
        SortDirection.DESC -> "desc"

    }
    return ApiV5Sort(
        field = fieldParam,
        direction = directionParam,
    )
}
