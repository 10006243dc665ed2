/*
 * Request body for access-code login; Gson sends accessCode under the access_code key.
 */
package ru.melrivel.app2.features.auth.data.model.login.code

import com.google.gson.annotations.SerializedName

data class CodeLoginRequestV6(
    val login: String,
    @SerializedName("access_code")
    val accessCode: String
)
