/*
 * Gson model of a single contact entry, whose value and confirmation flag may be null.
 */
package ru.melrivel.app2.components.network.apimodel.v4.resume

import com.google.gson.annotations.SerializedName

data class ApiV4ContactsData(
    @SerializedName("id") val id: Int,
    @SerializedName("value") val value: String?,
    @SerializedName("is_confirmed") val isConfirmed: Boolean?
)
