/*
 * Holds one verification entry as Gson reads it from JSON: a verified flag with an optional
 * category and group.
 */
package ru.melrivel.app2.features.company.data.models.response.company

import com.google.gson.annotations.SerializedName

data class ApiV4Verification(
    @SerializedName(value = "category")
    val category: String?,
    @SerializedName(value = "is_verified")
    val isVerified: Boolean,
    @SerializedName(value = "group")
    val group: String?
)
