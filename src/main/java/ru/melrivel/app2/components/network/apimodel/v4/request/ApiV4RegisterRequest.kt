package ru.melrivel.app2.components.network.apimodel.v4.request

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Registration body; every field is nullable, so unset values may be sent as nulls.
 * isDuringResponse is false unless the caller sets it.
 */
data class ApiV4RegisterRequest(
    @field:JsonName("full_name")
    val fullName: String?,
    @field:JsonName("login")
    val login: String?,
    @field:JsonName("password")
    val password: String?,
    @field:JsonName("gender")
    val gender: String?,
    @field:JsonName("region_id")
    val regionId: Int?,
    @field:JsonName("position")
    val position: String?,
    @field:JsonName("birth_year_at")
    val birthYearAt: Int?,
    @field:JsonName("social_key")
    val socialKey: String?,
    @field:JsonName("is_during_response")
    val isDuringResponse: Boolean? = false
)
