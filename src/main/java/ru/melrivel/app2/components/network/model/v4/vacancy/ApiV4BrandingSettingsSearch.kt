/*
 * Gson model of search branding: background and logo objects, plus gradient and text colours kept
 * as raw strings. Every property is non-null.
 */
package ru.melrivel.app2.components.network.model.v4.vacancy

import com.google.gson.annotations.SerializedName

data class ApiV4BrandingSettingsSearch(
    @SerializedName("background")
    var background: ApiV4BackGround,
    @SerializedName("logo")
    var logo: ApiV4Logo,
    @SerializedName("gradient_color")
    var gradientColor: String,
    @SerializedName("primary_text_color")
    var primaryTextColor: String,
    @SerializedName("secondary_text_color")
    var secondaryTextColor: String
)
