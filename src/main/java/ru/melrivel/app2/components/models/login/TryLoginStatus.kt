/*
 * Enumerates four outcomes of a login attempt, split by new versus existing user.
 */
package ru.melrivel.app2.components.models.login

enum class TryLoginStatus {
    NEW_USER_NEED_CODE_SENT,
    NEW_USER_REGISTERED,
    USER_EXISTS_NEED_CODE_SENT,
    USER_EXISTS_NEED_PASSWORD
}
