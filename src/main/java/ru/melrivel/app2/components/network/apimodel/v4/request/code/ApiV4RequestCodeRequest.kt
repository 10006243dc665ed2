/*
 * Request body that carries only a login, sent under the JSON key login.
 */
package ru.melrivel.app2.components.network.apimodel.v4.request.code

import com.google.gson.annotations.SerializedName

data class ApiV4RequestCodeRequest(
    @SerializedName("login")
    val login: String
)
