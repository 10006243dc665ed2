/*
 * Maps a photo's original and small image URLs from JSON, each nullable.
 */
package ru.melrivel.app2.components.network.model.v4.user

import com.google.gson.annotations.SerializedName

class ApiV4Photo(

    @SerializedName("url_original")
    val urlOriginal: String? = null,

    @SerializedName("url_small")
    val urlSmall: String? = null
)
