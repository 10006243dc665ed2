/*
 * Logout result carrying only the optional melrivel_ru_id sent back by the server.
 */
package ru.melrivel.app2.components.network.apimodel.v4.response

import com.google.gson.annotations.SerializedName

data class ApiV4LogoutResponse(
    @SerializedName("melrivel_ru_id")
    val melrivelRuId: String?
)
