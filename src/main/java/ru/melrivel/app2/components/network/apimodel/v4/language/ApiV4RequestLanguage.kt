package ru.melrivel.app2.components.network.apimodel.v4.language

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Paging request for languages; limit and offset are both required integers.
 */
data class ApiV4RequestLanguage(
    @JsonName("limit")
    val limit: Int,
    @JsonName("offset")
    val offset: Int
)
