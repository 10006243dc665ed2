/*
 * Converts a FilterLocation to its ApiV5 form. When useRadius is false, geopoint, type and
 * maxDistance become null, while name and regionId are always copied.
 */
@file:JvmName("ApiV5FilterLocationKt")

package ru.melrivel.app2.features.search.data.datasource.models.filter

import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterLocation

fun FilterLocation.toApiV5FilterLocation(useRadius: Boolean) = ApiV5FilterLocation(
    geopoint = geopoint.toApiV5Data().takeIf { useRadius },
    type = type?.takeIf { useRadius },
    name = name,
    regionId = regionId,
    maxDistance = maxDistance?.takeIf { useRadius }
)
