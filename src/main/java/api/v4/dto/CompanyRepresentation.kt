package api.v4.dto

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v4.location.ApiV4GeoPoint
import ru.melrivel.app2.components.network.apimodel.v4.metro.ApiV4SubwayStation
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4Region

/**
 * One office or branch of a company as sent by the v4 API. Keys come from the SerializedName annotations, so
 * renaming a property is safe but changing an annotation string breaks the mapping. Only id,
 * isMain and isShowOnMap are non-null.
 */
data class CompanyRepresentation(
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
    @SerializedName("full_web_site") val fullWebSite: String?,
    @SerializedName("region") val region: ApiV4Region?
)
