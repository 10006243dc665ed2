/*
 * Gson model pairing required search branding with page branding, which may be null.
 */
package ru.melrivel.app2.components.network.model.v4.vacancy

import com.google.gson.annotations.SerializedName

data class ApiV4BrandingSettings(
    @SerializedName("search")
    var search: ApiV4BrandingSettingsSearch,
    @SerializedName("page")
    var page: ApiV4Page? = null
)
