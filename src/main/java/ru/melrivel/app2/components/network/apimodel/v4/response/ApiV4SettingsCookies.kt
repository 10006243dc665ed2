package ru.melrivel.app2.components.network.apimodel.v4.response

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Cookie entry; the key, value and expires fields are all nullable.
 */
data class ApiV4SettingsCookies(
    @JsonName("key")
    val key: String?,
    @JsonName("value")
    val value: String?,
    @JsonName("expires")
    val expires: Long?
)
