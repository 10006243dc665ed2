/*
 * Copies lat and lon by position from the API lower-left corner, so their order must match the
 * constructor.
 */
package ru.melrivel.app2.components.models.searchresult

import ru.melrivel.app2.components.network.model.v3.response.ApiV3LowerLeft

fun ApiV3LowerLeft.toDataModel() = DataLowerLeft(
    lat, lon
)
