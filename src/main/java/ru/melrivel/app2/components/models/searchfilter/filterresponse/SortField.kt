package ru.melrivel.app2.components.models.searchfilter.filterresponse

import com.google.gson.annotations.SerializedName

/**
 * JSON uses the lowercase SerializedName values; parcels use the constant names.
 */
enum class SortField {

    @SerializedName("distance")
    DISTANCE,

    @SerializedName("relevance")
    RELEVANCE,

    @SerializedName("date")
    DATE,

    @SerializedName("salary")
    SALARY

}
