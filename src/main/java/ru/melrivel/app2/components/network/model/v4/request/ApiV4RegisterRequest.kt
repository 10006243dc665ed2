/*
 * Registration body with snake_case JSON keys; every field is nullable, and Gson by default leaves
 * nulls out of the output.
 */
package ru.melrivel.app2.components.network.model.v4.request

import com.google.gson.annotations.SerializedName

/**
 * isDuringResponse defaults to false, so it is sent unless set to null.
 */
data class ApiV4RegisterRequest(
    @SerializedName("full_name")
    val fullName: String?,
    @SerializedName("login")
    val login: String?,
    @SerializedName("password")
    val password: String?,
    @SerializedName("gender")
    val gender: String?,
    @SerializedName("region_id")
    val regionId: Int?,
    @SerializedName("position")
    val position: String?,
    @SerializedName("birth_year_at")
    val birthYearAt: Int?,
    @SerializedName("social_key")
    val socialKey: String?,
    @SerializedName("is_during_response")
    val isDuringResponse: Boolean? = false
)
