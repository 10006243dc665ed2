package ru.melrivel.app2.components.network.apimodel.v4.request.password

import com.google.gson.annotations.SerializedName as b_2

/**
 * code is sent under access_code, not under its property name.
 */
data class ApiV4CreatePassword(
    @b_2("access_code") val code: String,
    @b_2("new_password") val newPassword: String
)
