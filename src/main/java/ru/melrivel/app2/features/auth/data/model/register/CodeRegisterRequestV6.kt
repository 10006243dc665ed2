/*
 * Sends a login with its access code; both values are required.
 */
package ru.melrivel.app2.features.auth.data.model.register

import com.google.gson.annotations.SerializedName

data class CodeRegisterRequestV6(
    val login: String,
    @SerializedName("access_code")
    val accessCode: String
)
