/*
 * Maps a phone as an international number string plus an optional extension, both null if missing.
 */
package ru.melrivel.app2.components.network.model.v4.user

import com.google.gson.annotations.SerializedName

class ApiV4Phone(

    @SerializedName("number_international")
    val numberInternational: String? = null,

    @SerializedName("extension")
    val extension: String? = null
)
