package ru.melrivel.app2.components.network.apimodel.v4.user

import com.google.gson.annotations.SerializedName
import preinstall.MapSerializable

/**
 * Сведения о гражданстве
 */
data class ApiV4Citizenship(
    @SerializedName("country_id") val countryId: Int,
    @SerializedName("country") val country: ApiV4Country?,
    @SerializedName("has_permission") val hasPermission: Boolean
) : MapSerializable
