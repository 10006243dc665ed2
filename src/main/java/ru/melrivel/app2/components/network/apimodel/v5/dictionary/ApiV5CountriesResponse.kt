/*
 * One page of dictionary countries, with the list null when absent, plus an overall total and a
 * version number.
 */
package ru.melrivel.app2.components.network.apimodel.v5.dictionary

import com.google.gson.annotations.SerializedName

data class ApiV5CountriesResponse(
    @SerializedName("countries") val countries: List<ApiV5DictionaryCountry>?,
    @SerializedName("total") val total: Int,
    @SerializedName("version") var version: Int
)
