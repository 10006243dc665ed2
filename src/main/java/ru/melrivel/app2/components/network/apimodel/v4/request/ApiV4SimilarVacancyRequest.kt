/*
 * Gson-serialized query body for similar vacancies, in which every property is optional and
 * private.
 */
package ru.melrivel.app2.components.network.apimodel.v4.request

import com.google.gson.annotations.SerializedName

/**
 * Properties left null are dropped from the JSON under Gson's default settings, so only the set
 * keys are written.
 */
data class ApiV4SimilarVacancyRequest(
    @SerializedName("fields")
    private val fields: List<String>? = null,
    @SerializedName("vacancy_id")
    private val vacancyId: Int? = null,
    @SerializedName("region_id")
    private val regionId: Int? = null,
    @SerializedName("offset")
    private val offset: Int? = null,
    @SerializedName("limit")
    private val limit: Int? = null
)
