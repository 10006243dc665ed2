/*
 * Gson request body for setting a new password together with an access_code.
 */
package ru.melrivel.app2.components.network.apimodel.v4.request.password

import com.google.gson.annotations.SerializedName

data class ApiV4CreatePassword(
    @SerializedName("access_code") val code: String,
    @SerializedName("new_password") val newPassword: String
)
