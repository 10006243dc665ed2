/*
 * Paging parameters for a country dictionary query: page size and starting offset.
 */
package ru.melrivel.app2.components.network.apimodel.v5.dictionary

import com.google.gson.annotations.SerializedName

data class ApiV5CountriesRequest(
    @SerializedName("limit") val limit: Int,
    @SerializedName("offset") val offset : Int
)
