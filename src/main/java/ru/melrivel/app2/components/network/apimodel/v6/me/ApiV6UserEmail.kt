/*
 * User email as Gson maps it; value nullable, confirmed flag not.
 */
package ru.melrivel.app2.components.network.apimodel.v6.me

import com.google.gson.annotations.SerializedName

data class ApiV6UserEmail(
    @SerializedName("value") val value: String?,
    @SerializedName("is_confirmed") val confirmed: Boolean
)
