package ru.melrivel.app2.components.network.model.v4.response

import com.google.gson.annotations.SerializedName

/**
 * Logout only carries the optional melrivelRuId.
 */
data class ApiV4LogoutResponse(
    @SerializedName("melrivel_ru_id")
    val melrivelRuId: String?
)
