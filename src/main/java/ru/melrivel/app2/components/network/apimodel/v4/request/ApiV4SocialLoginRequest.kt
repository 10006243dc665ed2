package ru.melrivel.app2.components.network.apimodel.v4.request

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Name is required, while last name, middle name, birth date, email and phone may be null.
 */
data class ApiV4SocialLoginRequest(
    @JsonName("access_token")
    val accessToken: String,
    @JsonName("type")
    val type: String,
    @JsonName("name")
    val name: String,
    @JsonName("last_name")
    val lastName: String?,
    @JsonName("middle_name")
    val middleName: String?,
    @JsonName("birth_at")
    val birthday: String?,
    @JsonName("email")
    val email: String?,
    @JsonName("phone")
    val phone: String?
)
