/*
 * Converts a ViewPortFilter to ApiV5ViewPortFilter, turning each corner into an ApiV5GeoPoint. A
 * null corner stays null.
 */
@file:JvmName("ApiV5ViewPortFilterKt")

package ru.melrivel.app2.features.search.data.datasource.models.filter

import ru.melrivel.app2.components.models.searchfilter.filterresponse.ViewPortFilter

fun ViewPortFilter.toApiV5FilterViewPort() = ApiV5ViewPortFilter(
        upperCornerGeopoint = upperCornerGeopoint?.toApiV5Data(),
        lowerCornerGeopoint = lowerCornerGeopoint?.toApiV5Data(),
    )
