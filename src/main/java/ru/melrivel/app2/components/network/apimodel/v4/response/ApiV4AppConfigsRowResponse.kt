package ru.melrivel.app2.components.network.apimodel.v4.response

import com.google.gson.annotations.SerializedName

/**
 * One app config entry: its key and its value as text.
 */
class ApiV4AppConfigsRowResponse(
    @SerializedName("key")
    val key: String,
    @SerializedName("value")
    val value: String?
)
