/*
 * Holds the settings rows read from the rows key, each an ApiV4AppSettingsRowResponse.
 */
package ru.melrivel.app2.components.network.apimodel.v4.response

import com.google.gson.annotations.SerializedName

class ApiV4AppSettingsResponse(
    @SerializedName("rows")
    val rows: List<ApiV4AppSettingsRowResponse>
)
