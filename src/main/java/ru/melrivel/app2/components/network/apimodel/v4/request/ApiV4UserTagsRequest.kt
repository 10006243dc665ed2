/*
 * Gson request body for a user tag, where each field is sent under its snake_case JSON key.
 */
package ru.melrivel.app2.components.network.apimodel.v4.request

import com.google.gson.annotations.SerializedName

data class ApiV4UserTagsRequest (
    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("add_date")
    val addDate: String
)
