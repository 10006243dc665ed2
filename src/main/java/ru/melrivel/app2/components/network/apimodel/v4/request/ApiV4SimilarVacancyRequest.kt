package ru.melrivel.app2.components.network.apimodel.v4.request

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every field is a nullable private property defaulting to null, so callers set only the filters
 * they need.
 */
data class ApiV4SimilarVacancyRequest(
    @JsonName("fields")
    private val fields: List<String>? = null,
    @JsonName("vacancy_id")
    private val vacancyId: Int? = null,
    @JsonName("region_id")
    private val regionId: Int? = null,
    @JsonName("offset")
    private val offset: Int? = null,
    @JsonName("limit")
    private val limit: Int? = null
)
