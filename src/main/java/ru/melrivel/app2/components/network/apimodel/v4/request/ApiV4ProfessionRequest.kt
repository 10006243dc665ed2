package ru.melrivel.app2.components.network.apimodel.v4.request

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Paging request where query may be null; limit and offset set the page window.
 */
data class ApiV4ProfessionRequest(
    @JsonName("fields")
    val fields: List<String>,
    @JsonName("query")
    val query: String?,
    @JsonName("limit")
    val limit: Int,
    @JsonName("offset")
    val offset: Int
)
