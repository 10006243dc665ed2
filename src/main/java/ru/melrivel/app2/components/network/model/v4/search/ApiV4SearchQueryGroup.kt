/*
 * Identifier and display name of a search query group, read by Gson from the id and name keys.
 */
package ru.melrivel.app2.components.network.model.v4.search

import com.google.gson.annotations.SerializedName

data class ApiV4SearchQueryGroup(
    @SerializedName("id")
    var id: Int,

    @SerializedName("name")
    var name: String
)
