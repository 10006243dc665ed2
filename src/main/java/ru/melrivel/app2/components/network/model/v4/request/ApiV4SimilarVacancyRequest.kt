/*
 * Request body for similar vacancies, where every property defaults to null and Gson skips null
 * fields unless serializeNulls is set.
 */
package ru.melrivel.app2.components.network.model.v4.request

import com.google.gson.annotations.SerializedName

/**
 * The properties are private, so values are set only through the constructor.
 */
class ApiV4SimilarVacancyRequest(
    @SerializedName("fields") private val fields: List<String>? = null,
    @SerializedName("vacancy_id") private val vacancyId: Int? = null,
    @SerializedName("region_id") private val regionId: Int? = null,
    @SerializedName("offset") private val offset: Int? = null,
    @SerializedName("limit") private val limit: Int? = null,
)
