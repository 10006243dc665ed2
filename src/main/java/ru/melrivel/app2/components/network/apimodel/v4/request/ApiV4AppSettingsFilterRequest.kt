/*
 * Gson filter that lists setting names, nested under "filter" in the app settings request.
 */
package ru.melrivel.app2.components.network.apimodel.v4.request

import com.google.gson.annotations.SerializedName

class ApiV4AppSettingsFilterRequest(
    @SerializedName("names")
    val names: List<String>
)
