package ru.melrivel.app2.components.network.apimodel.v4.vacancy

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Only the card image is mapped; either level may be null.
 */
data class ApiV4Branding(
    @JsonName("card")
    val card: ApiV4Card?
)
