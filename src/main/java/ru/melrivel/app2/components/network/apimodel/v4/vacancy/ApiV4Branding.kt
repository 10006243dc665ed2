/*
 * Gson model holding the optional branding card of a vacancy.
 */
package ru.melrivel.app2.components.network.apimodel.v4.vacancy

import com.google.gson.annotations.SerializedName

data class ApiV4Branding(
    @SerializedName("card")
    val card: ApiV4Card?
)
