package ru.melrivel.app2.components.network.apimodel.v4.request

import com.google.gson.annotations.SerializedName

/**
 * The login field carries no SerializedName, so its Kotlin name is the serialized key.
 */
data class ApiV4LoginRequest(
    val login: String,
    @SerializedName("is_remember")
    val isRememberMe: Boolean,
    val password: String
)
