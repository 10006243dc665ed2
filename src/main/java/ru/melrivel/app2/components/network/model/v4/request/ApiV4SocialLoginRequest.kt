/*
 * Social login request body sent via Gson: an access token, its type and the name are required,
 * while the other personal fields may be null.
 */
package ru.melrivel.app2.components.network.model.v4.request

import com.google.gson.annotations.SerializedName

/**
 * The birthday property is sent under the key birth_at.
 */
data class ApiV4SocialLoginRequest(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("last_name")
    val lastName: String?,
    @SerializedName("middle_name")
    val middleName: String?,
    @SerializedName("birth_at")
    val birthday: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("phone")
    val phone : String?
)
