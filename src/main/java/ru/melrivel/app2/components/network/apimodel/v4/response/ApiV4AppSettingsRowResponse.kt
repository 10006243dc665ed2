package ru.melrivel.app2.components.network.apimodel.v4.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * One app setting, by the name the request filter lists, with its value as text.
 */
class ApiV4AppSettingsRowResponse(
    @b_2("name")
    val name: String,
    @b_2("value")
    val value: String?
)
