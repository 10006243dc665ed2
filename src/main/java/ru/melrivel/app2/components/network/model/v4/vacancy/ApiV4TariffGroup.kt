/*
 * Maps a tariff group from JSON through Gson, reading only its id and name keys.
 */
package ru.melrivel.app2.components.network.model.v4.vacancy

import com.google.gson.annotations.SerializedName

data class ApiV4TariffGroup(
        @SerializedName("id")
        var id: Int,
        @SerializedName("name")
        var name: String,
)
