/*
 * Config rows plus a total count; Gson skips Kotlin null checks, so a missing rows key can still
 * leave rows null.
 */
package ru.melrivel.app2.components.network.apimodel.v4.response

import com.google.gson.annotations.SerializedName

class ApiV4AppConfigsResponse(
    @SerializedName("rows")
    val rows: List<ApiV4AppConfigsRowResponse>,
    @SerializedName("total")
    val total: Int
)
