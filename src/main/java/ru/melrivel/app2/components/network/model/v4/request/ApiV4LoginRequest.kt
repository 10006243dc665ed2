/*
 * Login credentials body; isRememberMe is sent under the JSON key is_remember.
 */
package ru.melrivel.app2.components.network.model.v4.request

import com.google.gson.annotations.SerializedName

data class ApiV4LoginRequest(
    val login: String,
    @SerializedName("is_remember")
    val isRememberMe: Boolean,
    val password: String
)
