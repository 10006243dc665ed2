/*
 * Maps a query group from JSON through Gson, with the is_main key filling the isMain flag.
 */
package ru.melrivel.app2.components.network.model.v4.vacancy

import com.google.gson.annotations.SerializedName

data class ApiV4QueryGroup(
        @SerializedName("id")
        var id: Int,
        @SerializedName("name")
        var name: String,
        @SerializedName("is_main")
        var isMain: Boolean
)
