package ru.melrivel.app2.components.network.apimodel.v4.response

import I8.b_2

/**
 * Logout returns only an optional id; the id may be null.
 */
data class ApiV4LogoutResponse(
    @b_2("melrivel_ru_id")
    val melrivelRuId: String?
)
