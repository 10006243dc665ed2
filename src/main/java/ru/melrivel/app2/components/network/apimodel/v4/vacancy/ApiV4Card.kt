/*
 * Gson model for a branding card, which holds only an optional image.
 */
package ru.melrivel.app2.components.network.apimodel.v4.vacancy

import com.google.gson.annotations.SerializedName

data class ApiV4Card (
    @SerializedName("image")
    val image: ApiV4Image?
)
