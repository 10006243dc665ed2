/*
 * Holds one suggestion as Gson reads it: the snake_case JSON keys bind to camelCase fields through
 * @SerializedName, and every field is nullable.
 */
package ru.melrivel.app2.components.network.apimodel.v5.suggest.address

import com.google.gson.annotations.SerializedName

data class ApiV4AddressSuggestion(
    @SerializedName("value")
    val value: String?,

    @SerializedName("unrestricted_value")
    val unrestrictedValue: String?,

    @SerializedName("client_value")
    val clientValue: String?,

    @SerializedName("data")
    val data: ApiV4AddressSuggestionData?
)
