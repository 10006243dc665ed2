package ru.melrivel.app2.components.network.apimodel.v6.auth.password

import com.google.gson.annotations.SerializedName

// Изменение пароля
data class ChangePasswordV6(
    @SerializedName("new_password") val newPassword: String,
    @SerializedName("access_code") val accessCode: String?,
)
