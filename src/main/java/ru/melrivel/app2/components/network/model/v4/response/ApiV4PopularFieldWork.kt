/*
 * Maps the id, name and short_name JSON keys to nullable fields, so any may be absent.
 */
package ru.melrivel.app2.components.network.model.v4.response

import com.google.gson.annotations.SerializedName

data class ApiV4PopularFieldWork(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("short_name")
    val shortName: String?,
)
