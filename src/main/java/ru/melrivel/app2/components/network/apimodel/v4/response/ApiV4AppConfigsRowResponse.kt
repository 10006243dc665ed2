package ru.melrivel.app2.components.network.apimodel.v4.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * One app config entry: its key and its value as text.
 */
class ApiV4AppConfigsRowResponse(
    @b_2("key")
    val key: String,
    @b_2("value")
    val value: String?
)
