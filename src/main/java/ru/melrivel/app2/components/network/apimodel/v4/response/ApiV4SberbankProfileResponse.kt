package ru.melrivel.app2.components.network.apimodel.v4.response

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Profile fields returned alongside an access token; every field is nullable, so any may be
 * missing.
 */
data class ApiV4SberbankProfileResponse(
    @JsonName("access_token")
    val accessToken: String?,
    @JsonName("name")
    val name: String?,
    @JsonName("last_name")
    val lastName: String?,
    @JsonName("middle_name")
    val middleName: String?,
    @JsonName("birth_at")
    val birthAt: String?,
    @JsonName("email")
    val email: String?,
    @JsonName("phone")
    val phone: String?
)
