/*
 * Describes one location of a company: address, phones, map point, metro stations and region.
 * isMain, isShowOnMap and mapZoom are always set, while contact and location fields may be null.
 */
package app.company3

import ru.melrivel.app2.components.models.filter.metrostation.DataMetroStation

import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.components.services.map.model.MelrivelLatLng

data class CompanyRepresentation(
    val id: Int,
    val name: String?,
    val isMain: Boolean,
    val address: String?,
    val phones: List<String>?,
    val point: MelrivelLatLng?,
    val subwayStations: ArrayList<DataMetroStation>?,
    val isShowOnMap: Boolean,
    val mapZoom: Float,
    val webSite: String?,
    val fullWebSite: String?,
    val region: DataRegion?
)
