/*
 * Carries limit and offset integers, serialized under those JSON keys, for paged requests.
 */
package ru.melrivel.app2.components.network.apimodel.v4.language

import com.google.gson.annotations.SerializedName

data class ApiV4RequestLanguage(
    @SerializedName("limit")
    val limit: Int,
    @SerializedName("offset")
    val offset: Int
)
