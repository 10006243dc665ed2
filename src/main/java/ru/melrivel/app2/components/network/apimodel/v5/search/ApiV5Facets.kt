package ru.melrivel.app2.components.network.apimodel.v5.search

import com.google.gson.annotations.SerializedName

/**
 * Only the three fields tagged with SerializedName map to snake_case keys and may be null; the other four
 * lists are non-null.
 */
data class ApiV5Facets(
    val schedules: List<ApiV5Facet>,
    val specializations: List<ApiV5Facet>,
    val industries: List<ApiV5Facet>,
    val experiences: List<ApiV5Facet>,
    @SerializedName("work_schedules") val workSchedules: List<ApiV5Facet>?,
    @SerializedName("work_hours") val workHours: List<ApiV5Facet>?,
    @SerializedName("employments") val employments: List<ApiV5Facet>?
)
