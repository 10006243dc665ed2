/*
 * Holds one company representation as it comes from the v4 API, with Gson reading each field from
 * the JSON key named in its SerializedName.
 */
package ru.melrivel.app2.features.company.data.models.response.company

import com.google.gson.annotations.SerializedName

import ru.melrivel.app2.components.network.apimodel.v4.location.ApiV4GeoPoint
import ru.melrivel.app2.components.network.apimodel.v4.metro.ApiV4SubwayStation
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4Region

/**
 * Apart from id, isMain and isShowOnMap, every field is declared nullable. A null mapZoom becomes
 * 16f when this is mapped to the domain entity.
 */
data class ApiV4CompanyRepresentation(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("is_main") val isMain: Boolean,
    @SerializedName("address") val address: String?,
    @SerializedName("phones") val phones: List<String>?,
    @SerializedName("point") val point: ApiV4GeoPoint?,
    @SerializedName("subway_stations") val subwayStations: List<ApiV4SubwayStation>?,
    @SerializedName("is_show_on_map") val isShowOnMap: Boolean,
    @SerializedName("map_zoom") val mapZoom: Float?,
    @SerializedName("web_site") val webSite: String?,
    @SerializedName("region") val region: ApiV4Region?,
)
