/*
 * Maps the two JSON keys below to a nullable cookie list and id string.
 */
package ru.melrivel.android.abtest.service.usertag.models

import com.google.gson.annotations.SerializedName

data class CookiesResponse(
    @SerializedName("cookies") val cookies: List<CookieResponseModel>?,
    @SerializedName("melrivel_ru_id") val melrivelRuId: String?
)
