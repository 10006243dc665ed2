package app.auth.model

import ru.melrivel.app2.components.models.token.DataApiV3Token

/**
 * Информация об авторизованном пользователе.
 */
data class DataAuthInfo(
    val userId: Int,
    val apiV3Token: DataApiV3Token,
    val apiV4Token: String,
)
