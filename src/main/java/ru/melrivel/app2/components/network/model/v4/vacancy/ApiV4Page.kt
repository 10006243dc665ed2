/*
 * Gson builds this record from a JSON object with a type, three background fields and a logo;
 * snake_case keys map to camelCase properties, and only logo may be null.
 */
package ru.melrivel.app2.components.network.model.v4.vacancy

import com.google.gson.annotations.SerializedName

data class ApiV4Page(
    @SerializedName("type")
    var type: String,
    @SerializedName("background_color")
    var backgroundColor: String,
    @SerializedName("background_mode")
    var backgroundMode: Int,
    @SerializedName("background")
    var background: ApiV4BackGround,
    @SerializedName("logo")
    var logo: ApiV4Logo? = null
)
