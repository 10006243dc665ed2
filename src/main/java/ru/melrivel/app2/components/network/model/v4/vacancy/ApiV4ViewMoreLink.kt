/*
 * Gson model that pairs a title with a url, both mutable.
 */
package ru.melrivel.app2.components.network.model.v4.vacancy

import com.google.gson.annotations.SerializedName

data class ApiV4ViewMoreLink(
    @SerializedName("title")
    var title: String,
    @SerializedName("url")
    var url: String
)
