/*
 * Carries registration data as a Gson-serialized body, with each property mapped to a snake_case
 * JSON key through a field-level SerializedName; every property is nullable, and only
 * isDuringResponse has a default, false.
 */
package ru.melrivel.app2.components.network.apimodel.v4.request

import com.google.gson.annotations.SerializedName

data class ApiV4RegisterRequest(
    @field:SerializedName("full_name")
    val fullName: String?,
    @field:SerializedName("login")
    val login: String?,
    @field:SerializedName("password")
    val password: String?,
    @field:SerializedName("gender")
    val gender: String?,
    @field:SerializedName("region_id")
    val regionId: Int?,
    @field:SerializedName("position")
    val position: String?,
    @field:SerializedName("birth_year_at")
    val birthYearAt: Int?,
    @field:SerializedName("social_key")
    val socialKey: String?,
    @field:SerializedName("is_during_response")
    val isDuringResponse: Boolean? = false
)
