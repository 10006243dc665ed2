/*
 * Parses one icon branding entry from JSON: an integer id and an optional nested icon.
 */
package ru.melrivel.app2.features.company.data.models.response.company

import com.google.gson.annotations.SerializedName

data class ApiV4IconBranding(
    @SerializedName("id")
    val id: Int,
    @SerializedName("icon")
    val icon: ApiV4Icon?
)
