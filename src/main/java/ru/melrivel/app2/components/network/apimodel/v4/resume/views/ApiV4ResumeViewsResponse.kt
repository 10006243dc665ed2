/*
 * Gson-mapped list of view entries, together with a separate integer total reported alongside
 * them.
 */
package ru.melrivel.app2.components.network.apimodel.v4.resume.views

import com.google.gson.annotations.SerializedName

data class ApiV4ResumeViewsResponse(
    @field:SerializedName("views")
    val views: List<ApiV4ResumeView>,
    @field:SerializedName("total")
    val total: Int
)
