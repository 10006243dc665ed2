/*
 * Cookie setting whose key, value and expires fields are read from JSON and may each be null.
 */
package ru.melrivel.app2.components.network.apimodel.v4.response

import com.google.gson.annotations.SerializedName

data class ApiV4SettingsCookies(
    @SerializedName("key")
    val key: String?,
    @SerializedName("value")
    val value: String?,
    @SerializedName("expires")
    val expires: Long?
)
