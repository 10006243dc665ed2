/*
 * Tag record whose addDate Gson fills from the add_date key as plain text.
 */
package ru.melrivel.app2.components.network.model.v4

import com.google.gson.annotations.SerializedName

data class UserTagModel(
    @SerializedName("id") val id: Long,
    @SerializedName("add_date") val addDate: String,
    @SerializedName("name") val name: String
)
