package ru.melrivel.android.abtest.service.usertag.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Both the cookie list and the id may be null when the response omits them.
 */
data class CookiesResponse(
    @JsonName("cookies") val cookies: List<CookieResponseModel>?,
    @JsonName("melrivel_ru_id") val melrivelRuId: String?
)
