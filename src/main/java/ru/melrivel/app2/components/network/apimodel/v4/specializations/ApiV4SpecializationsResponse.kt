package ru.melrivel.app2.components.network.apimodel.v4.specializations

import com.google.gson.annotations.SerializedName as JsonName

/**
 * The list may be null, while total still reports the full count for paging.
 */
data class ApiV4SpecializationsResponse(
    @JsonName("specializations")
    val specializations: List<ApiV4ResumeSpecialization>?,
    @JsonName("total")
    val total: Int,
    @JsonName("version")
    val version: Int
)
