/*
 * Immutable value that groups an id with address, phone, map and region data. Only id, isMain,
 * isShowOnMap and mapZoom are non-null, so readers must handle every other field being absent.
 */
package ru.melrivel.app2.features.company.domain.entity.company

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
    val subwayStations: List<DataMetroStation>?,
    val isShowOnMap: Boolean,
    val mapZoom: Float,
    val webSite: String?,
    val region: DataRegion?
)
