package ru.melrivel.app2.components.network.apimodel.v4.resume.views

import com.google.gson.annotations.SerializedName as JsonName

/**
 * One page of views; total is a separate count and can exceed the size of views.
 */
data class ApiV4ResumeViewsResponse(
    @field:JsonName("views")
    val views: List<ApiV4ResumeView>,
    @field:JsonName("total")
    val total: Int
)
