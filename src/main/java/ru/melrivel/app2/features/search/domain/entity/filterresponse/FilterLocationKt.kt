/*
 * Defines the default coordinates and place name that FilterLocation uses, and maps FilterLocation
 * to DataSearchLocation.
 */
@file:JvmName("FilterLocationKt")

package ru.melrivel.app2.features.search.domain.entity.filterresponse

import ru.melrivel.app2.components.models.DataSearchLocation
import ru.melrivel.app2.components.models.toDataLatLng

const val LAT_DEFAULT = 55.751244

const val LON_DEFAULT = 37.618423

const val MOSCOW_NAME_DEFAULT = "Москва"

/**
 * address and hasSubway are not copied, regionId is widened to Long, and the geopoint goes through
 * toDataLatLng.
 */
fun FilterLocation.toDataSearchLocation() = DataSearchLocation(
    geopoint = geopoint.toDataLatLng(),
    type = type,
    name = name,
    regionId = regionId.toLong(),
    maxDistance = maxDistance
)
