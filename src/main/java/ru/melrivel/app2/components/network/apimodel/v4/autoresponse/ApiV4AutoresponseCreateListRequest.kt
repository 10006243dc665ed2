package ru.melrivel.app2.components.network.apimodel.v4.autoresponse

import com.google.gson.annotations.SerializedName as b_2

/**
 * One request applies the same settings to every resume in the filter.
 */
data class ApiV4AutoresponseCreateListRequest(
    @b_2("filter")
    val filter: ApiV4AutoresponseCreateListFilter,
    @b_2("autoresponse_settings")
    val settings: ApiV4AutoresponseCreateSettings,
)
