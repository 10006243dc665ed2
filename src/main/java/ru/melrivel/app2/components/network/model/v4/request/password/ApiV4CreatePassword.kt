/*
 * Request body that pairs an access code with the new password to set.
 */
package ru.melrivel.app2.components.network.model.v4.request.password

import com.google.gson.annotations.SerializedName

data class ApiV4CreatePassword(
    @SerializedName("access_code") val code: String,
    @SerializedName("new_password") val newPassword: String
)
