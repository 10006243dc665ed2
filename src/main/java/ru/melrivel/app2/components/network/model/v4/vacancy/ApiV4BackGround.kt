/*
 * Gson model holding the original and small URL strings of a background image.
 */
package ru.melrivel.app2.components.network.model.v4.vacancy

import com.google.gson.annotations.SerializedName

data class ApiV4BackGround(
    @SerializedName("url_original")
    var urlOriginal: String,
    @SerializedName("url_small")
    var urlSmall: String
)
