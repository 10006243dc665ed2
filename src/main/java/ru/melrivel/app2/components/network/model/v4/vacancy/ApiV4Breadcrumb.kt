/*
 * Gson model of a single breadcrumb link, holding its title and URL.
 */
package ru.melrivel.app2.components.network.model.v4.vacancy

import com.google.gson.annotations.SerializedName

data class ApiV4Breadcrumb(
    @SerializedName("title")
    var title: String,
    @SerializedName("url")
    var url: String
)
