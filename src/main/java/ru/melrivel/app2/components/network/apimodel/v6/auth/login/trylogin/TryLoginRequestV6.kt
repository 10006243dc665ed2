/*
 * Body holding only a login; with no SerializedName, Gson writes it under the property name login.
 */
package ru.melrivel.app2.components.network.apimodel.v6.auth.login.trylogin

data class TryLoginRequestV6(
    val login: String
)
