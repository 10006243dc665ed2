/*
 * Converts view port corners between local and v5 API forms in both directions; a null corner
 * stays null.
 */
package ru.melrivel.app2.shared.mapper.searchfilter

import ru.melrivel.app2.components.models.searchfilter.filterresponse.ViewPortFilter
import ru.melrivel.app2.components.network.apimodel.v5.filter.ApiV5ViewPortFilter
import ru.melrivel.app2.shared.mapper.location.toApiV5Data
import ru.melrivel.app2.shared.mapper.location.toDataModel

fun ViewPortFilter.toApiV5FilterViewPort() = ApiV5ViewPortFilter(
    upperCornerGeopoint?.toApiV5Data(),
    lowerCornerGeopoint?.toApiV5Data()
)

/**
 * Corners are passed by position, upper first and then lower.
 */
fun ApiV5ViewPortFilter.toDataModel() = ViewPortFilter(
    upperCornerGeopoint?.toDataModel(),
    lowerCornerGeopoint?.toDataModel()
)
