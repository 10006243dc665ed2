package ru.melrivel.app2.components.network.apimodel.v4.request

import com.google.gson.annotations.SerializedName as JsonName

/**
 * The login field carries no JsonName, so its Kotlin name is the serialized key.
 */
data class ApiV4LoginRequest(
    val login: String,
    @JsonName("is_remember")
    val isRememberMe: Boolean,
    val password: String
)
