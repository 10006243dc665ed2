/*
 * Models one item in a block's payload list, pairing display text and an image string with the
 * action it triggers.
 */
package ru.melrivel.app2.components.network.apimodel.v4.mainpage

import com.google.gson.annotations.SerializedName

data class ApiV4MainPageBlockPayload(
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("action") val action: ApiV4MainPageAction?
)
