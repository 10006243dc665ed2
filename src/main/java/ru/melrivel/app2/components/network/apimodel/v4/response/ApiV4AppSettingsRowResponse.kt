package ru.melrivel.app2.components.network.apimodel.v4.response

import com.google.gson.annotations.SerializedName

/**
 * One app setting, by the name the request filter lists, with its value as text.
 */
class ApiV4AppSettingsRowResponse(
    @SerializedName("name")
    val name: String,
    @SerializedName("value")
    val value: String?
)
