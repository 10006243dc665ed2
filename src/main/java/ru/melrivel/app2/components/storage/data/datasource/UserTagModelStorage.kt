/*
 * Tag record mapped by Gson; its date comes from the add_date key.
 */
package ru.melrivel.app2.components.storage.data.datasource

import com.google.gson.annotations.SerializedName

data class UserTagModelStorage(
    val id: Long,
    @SerializedName("add_date")
    val addDate: String,
    val name: String
)
