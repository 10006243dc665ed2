/*
 * Maps the filter location between the local FilterLocation, the v5 API form and
 * DataSearchLocation. The addGeopoint variant keeps region and name but drops geopoint, type and
 * maxDistance when the flag is false, which the search mapper does when subway selection is on.
 * The plain variant sends every field.
 */
package ru.melrivel.app2.shared.mapper.searchfilter

import ru.melrivel.app2.components.models.search.DataSearchLocation
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterLocation
import ru.melrivel.app2.components.network.apimodel.v5.filter.ApiV5FilterLocation
import ru.melrivel.app2.shared.mapper.location.toApiV5Data
import ru.melrivel.app2.shared.mapper.location.toDataLatLng
import ru.melrivel.app2.shared.mapper.location.toDataModel

/**
 * Местоположение, привязанное к городу для фильтра
 */
fun FilterLocation.toApiV5FilterLocation() = ApiV5FilterLocation(
    geopoint = geopoint.toApiV5Data(),
    type = type,
    maxDistance = maxDistance,
    regionId = regionId,
    name = name
)

/**
 * Местоположение, привязанное к городу для фильтра, с опциональным указанием радиуса поиска и типа местоположения
 */
fun FilterLocation.toApiV5FilterLocation(addGeopoint: Boolean) = ApiV5FilterLocation(
    regionId = regionId,
    geopoint = geopoint.toApiV5Data().takeIf { addGeopoint },
    type = type.takeIf { addGeopoint },
    name = name,
    maxDistance = maxDistance.takeIf { addGeopoint }
)

/**
 * Изменение формата местоположения для фильтра
 */
fun ApiV5FilterLocation.toDataModel(): FilterLocation {
    // Region id and name are set only when present; otherwise the defaults stay.
    return FilterLocation().also {
        regionId?.let { id -> it.regionId = id.toInt() }
        name?.let { i -> it.name = i }
        // If the geopoint converts to null, return@let leaves the default geopoint in place.
        geopoint?.let { geoPoint ->
            it.geopoint = geoPoint.toDataModel() ?: return@let
        }
        // Type and distance are copied even when null.
        it.type = this.type
        it.maxDistance = this.maxDistance
    }
}

fun FilterLocation.toDataSearchLocation(): DataSearchLocation = DataSearchLocation(
    geopoint = geopoint.toDataLatLng(),
    type = type,
    displayAddress = address,
    name = name,
    regionId = regionId.toLong(),
    maxDistance = maxDistance
)
