/*
 * Gson body that wraps a names filter under the single "filter" key.
 */
package ru.melrivel.app2.components.network.apimodel.v4.request

import com.google.gson.annotations.SerializedName

class ApiV4AppSettingsRequest(
    @SerializedName("filter")
    val filter: ApiV4AppSettingsFilterRequest
)
