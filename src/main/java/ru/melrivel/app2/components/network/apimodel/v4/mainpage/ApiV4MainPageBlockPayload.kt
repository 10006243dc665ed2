package ru.melrivel.app2.components.network.apimodel.v4.mainpage

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, including action, so a payload may have nothing attached to it.
 */
data class ApiV4MainPageBlockPayload(
    @b_2("title") val title: String?,
    @b_2("subtitle") val subtitle: String?,
    @b_2("image") val image: String?,
    @b_2("action") val action: ApiV4MainPageAction?
)
