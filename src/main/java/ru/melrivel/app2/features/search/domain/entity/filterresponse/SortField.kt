/*
 * Sortable fields; Gson serializes each constant under its lowercase name, such as distance.
 */
package ru.melrivel.app2.features.search.domain.entity.filterresponse

import com.google.gson.annotations.SerializedName

enum class SortField {
    @SerializedName("distance")
    DISTANCE,
    @SerializedName("relevance")
    RELEVANCE,
    @SerializedName("date")
    DATE,
    @SerializedName("salary")
    SALARY,
}
