/*
 * Gson model for a user's work regions, with an all-regions flag and a region list.
 */
package ru.melrivel.app2.components.network.apimodel.v4.user

import com.google.gson.annotations.SerializedName
import preinstall.MapSerializable
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4Region

data class ApiV4WorkRegions(

    @SerializedName("is_all_regions")
    val isAllRegions: Boolean?,

    @SerializedName("regions")
    val regions: List<ApiV4Region>?

) : MapSerializable
