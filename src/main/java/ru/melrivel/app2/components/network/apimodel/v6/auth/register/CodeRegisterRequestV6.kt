package ru.melrivel.app2.components.network.apimodel.v6.auth.register

import com.google.gson.annotations.SerializedName

// Регистрация по коду
data class CodeRegisterRequestV6(
    @SerializedName("login") val login: String,
    @SerializedName("access_code") val accessCode: String,
)
