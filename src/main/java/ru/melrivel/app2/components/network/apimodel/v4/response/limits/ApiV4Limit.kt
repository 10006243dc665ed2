/*
 * Holds one quota read through Gson: a count under "limit" and an "is_unlimited" flag.
 */
package ru.melrivel.app2.components.network.apimodel.v4.response.limits

import com.google.gson.annotations.SerializedName

data class ApiV4Limit(
    @SerializedName("limit") val limit: Int,
    @SerializedName("is_unlimited") val isUnlimited: Boolean
)
