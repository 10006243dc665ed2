/*
 * Gson-serialized request that names a resume by resume_id and carries limit and offset paging
 * values for its views.
 */
package ru.melrivel.app2.components.network.apimodel.v4.resume.views

import com.google.gson.annotations.SerializedName

data class ApiV4ResumeViewsRequest(
    @field:SerializedName("resume_id")
    val resumeId: Int,
    @field:SerializedName("limit")
    val limit: Int,
    @field:SerializedName("offset")
    val offset: Int
)
