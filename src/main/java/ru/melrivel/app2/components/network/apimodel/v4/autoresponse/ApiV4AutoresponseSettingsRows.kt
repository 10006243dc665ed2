/*
 * Gson model wrapping autoresponse settings under "rows", which stays null when the key is absent.
 */
package ru.melrivel.app2.components.network.apimodel.v4.autoresponse

import com.google.gson.annotations.SerializedName

data class ApiV4AutoresponseSettingsRows(
    @SerializedName("rows")
    val rows: List<ApiV4AutoresponseSetting>?
)
