package ru.melrivel.app2.components.network.apimodel.v4.autoresponse

import com.google.gson.annotations.SerializedName as b_2

/**
 * Filter and fields are both nullable, so either may be left out.
 */
data class ApiV4AutoresponseSettingsRequest(
    @b_2("filter")
    val filter: ApiV4AutoresponseSettingsFilter?,
    @b_2("fields")
    val fields: List<String>?
)
