/*
 * Gson response model pairing a color id with its nullable color string.
 */
package ru.melrivel.app2.features.company.data.models.response.company

import com.google.gson.annotations.SerializedName

data class ApiV4Color(
    @SerializedName("id")
    val id: Int,
    @SerializedName("color")
    val color: String?,
)
