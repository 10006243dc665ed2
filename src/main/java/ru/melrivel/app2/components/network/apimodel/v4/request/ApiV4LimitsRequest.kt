package ru.melrivel.app2.components.network.apimodel.v4.request

import com.google.gson.annotations.SerializedName as JsonName

/**
 * All three lists default to null, so a caller sets only the ones it needs.
 */
data class ApiV4LimitsRequest(
    @JsonName("fields")
    val fields: List<String>? = null,
    @JsonName("resume_ids")
    val resumeIds: List<Int>? = null,
    @JsonName("company_ids")
    val companyIds: List<Int>? = null
)
