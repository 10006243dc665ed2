/*
 * Gson model of relocation: a nullable is_ready flag and a nullable list of ApiV4Region, neither
 * with a default.
 */
package ru.melrivel.app2.components.network.apimodel.v4.user

import com.google.gson.annotations.SerializedName
import preinstall.MapSerializable
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4Region

data class ApiV4Relocation(
    @SerializedName("is_ready") val isReady: Boolean?,
    @SerializedName("regions") val regions: List<ApiV4Region>?
) : MapSerializable
