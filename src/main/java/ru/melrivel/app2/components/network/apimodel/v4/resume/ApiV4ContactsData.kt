package ru.melrivel.app2.components.network.apimodel.v4.resume

import com.google.gson.annotations.SerializedName as b_2

/**
 * Value and isConfirmed may be null even when id is set.
 */
data class ApiV4ContactsData(
    @b_2("id") val id: Int,
    @b_2("value") val value: String?,
    @b_2("is_confirmed") val isConfirmed: Boolean?
)
