package ru.melrivel.app2.components.network.apimodel.v4.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Logout returns only an optional id; the id may be null.
 */
data class ApiV4LogoutResponse(
    @b_2("melrivel_ru_id")
    val melrivelRuId: String?
)
