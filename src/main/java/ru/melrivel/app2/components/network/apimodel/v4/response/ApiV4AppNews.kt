/*
 * Gson model of one app news item with id, title, description, button title and url; every field
 * is nullable, so each may be absent in the JSON.
 */
package ru.melrivel.app2.components.network.apimodel.v4.response

import com.google.gson.annotations.SerializedName

class ApiV4AppNews(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("button_title")
    val buttonTitle: String?,
    @SerializedName("url")
    val url: String?
)
