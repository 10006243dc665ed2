package ru.melrivel.app2.components.network.apimodel.v4.resume.views

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Paging request for views of one resume; limit and offset go out exactly as given.
 */
data class ApiV4ResumeViewsRequest(
    @field:JsonName("resume_id")
    val resumeId: Int,
    @field:JsonName("limit")
    val limit: Int,
    @field:JsonName("offset")
    val offset: Int
)
