package api.v4.dto

import com.google.gson.annotations.SerializedName as b_2
import ru.melrivel.app2.components.network.apimodel.v4.location.ApiV4GeoPoint
import ru.melrivel.app2.components.network.apimodel.v4.metro.ApiV4SubwayStation
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4Region

/**
 * One office or branch of a company as sent by the v4 API. Keys come from the b_2 annotations, so
 * renaming a property is safe but changing an annotation string breaks the mapping. Only id,
 * isMain and isShowOnMap are non-null.
 */
data class CompanyRepresentation(
    @b_2("id") val id: Int,
    @b_2("name") val name: String?,
    @b_2("is_main") val isMain: Boolean,
    @b_2("address") val address: String?,
    @b_2("phones") val phones: List<String>?,
    @b_2("point") val point: ApiV4GeoPoint?,
    @b_2("subway_stations") val subwayStations: List<ApiV4SubwayStation>?,
    @b_2("is_show_on_map") val isShowOnMap: Boolean,
    @b_2("map_zoom") val mapZoom: Float?,
    @b_2("web_site") val webSite: String?,
    @b_2("full_web_site") val fullWebSite: String?,
    @b_2("region") val region: ApiV4Region?
)
