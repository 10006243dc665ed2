/*
 * Holds a user's API tokens; userId defaults to ID_INVALID and accessCode to empty, and both can
 * be reassigned.
 */
package ru.melrivel.app2.components.models.auth

import ru.melrivel.app2.components.models.token.DataApiV3Token

data class DataAuthInfo(
    var userId: Int = ID_INVALID,
    val apiV3Token: DataApiV3Token,
    val apiV4Token: String,
    var accessCode: String = ""
) {
    companion object {
        const val ID_INVALID = -1
    }
}
