/*
 * Internal Gson model for a user tag, mapping the JSON keys id, add_date and name.
 */
package ru.melrivel.app2.shared.storage.data.datasource

import com.google.gson.annotations.SerializedName

internal data class UserTagModelStorage(
    @SerializedName("id") val id: Long,
    @SerializedName("add_date") val addDate: String,
    @SerializedName("name") val name: String
)
