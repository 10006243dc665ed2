/*
 * Profession search page with the fields to return, a nullable query text, and limit/offset
 * paging, all required when the object is built.
 */
package ru.melrivel.app2.components.network.apimodel.v4.request

import com.google.gson.annotations.SerializedName

data class ApiV4ProfessionRequest(
    @SerializedName("fields")
    val fields: List<String>,
    @SerializedName("query")
    val query: String?,
    @SerializedName("limit")
    val limit: Int,
    @SerializedName("offset")
    val offset: Int
)
