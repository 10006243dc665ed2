/*
 * Gson-serialized body for logging in with a social account's access token and type, together with
 * profile data.
 */
package ru.melrivel.app2.components.network.apimodel.v4.request

import com.google.gson.annotations.SerializedName

/**
 * Token, type and name are required; the other profile fields may be null and are then left out
 * under Gson's defaults.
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
    val phone: String?
)
