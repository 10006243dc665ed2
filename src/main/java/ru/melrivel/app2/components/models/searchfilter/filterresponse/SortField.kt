package ru.melrivel.app2.components.models.searchfilter.filterresponse

import com.google.gson.annotations.SerializedName as JsonName

/**
 * JSON uses the lowercase JsonName values; parcels use the constant names.
 */
enum class SortField {

    @JsonName("distance")
    DISTANCE,

    @JsonName("relevance")
    RELEVANCE,

    @JsonName("date")
    DATE,

    @JsonName("salary")
    SALARY

}
