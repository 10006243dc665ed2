package ru.melrivel.app2.components.network.apimodel.v4.user

import com.google.gson.annotations.SerializedName as JsonName
import preinstall.MapSerializable

/**
 * Сведения о гражданстве
 */
data class ApiV4Citizenship(
    @JsonName("country_id") val countryId: Int,
    @JsonName("country") val country: ApiV4Country?,
    @JsonName("has_permission") val hasPermission: Boolean
) : MapSerializable
