/*
 * Request body carrying only the login, written by Gson under the key login.
 */
package ru.melrivel.app2.components.network.model.v4.request.code

import com.google.gson.annotations.SerializedName

data class ApiV4RequestCodeRequest(
    @SerializedName("login") val login: String
)
