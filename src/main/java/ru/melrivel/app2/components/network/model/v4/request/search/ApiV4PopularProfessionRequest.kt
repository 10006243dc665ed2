/*
 * Request body for the popular professions query, limited to the requested fields and optionally a
 * region.
 */
package ru.melrivel.app2.components.network.model.v4.request.search

import com.google.gson.annotations.SerializedName

/**
 * Both properties are private, so only reflection-based serialization can read them. By default
 * the request asks for five fields.
 */
class ApiV4PopularProfessionRequest(
    @SerializedName("fields") private val fields: List<String>? = arrayListOf("id", "name", "short_name", "vacancy_count", "professions"),
    @SerializedName("region_id") private val regionId: Long? = null
)
