/*
 * Holds the single login string sent in a try-login call.
 */
package ru.melrivel.app2.features.auth.data.model.login.trylogin

data class TryLoginRequestV6(
    val login: String
)
