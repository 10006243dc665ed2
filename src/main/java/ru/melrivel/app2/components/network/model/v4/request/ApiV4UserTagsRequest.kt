/*
 * Request body whose three fields Gson writes under the snake_case keys named in @SerializedName.
 */
package ru.melrivel.app2.components.network.model.v4.request

import com.google.gson.annotations.SerializedName

data class ApiV4UserTagsRequest(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("add_date") val addDate: String
)
