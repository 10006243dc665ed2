/*
 * Copies lat and lon by position, so argument order must match DataUpperRight's constructor.
 */
package ru.melrivel.app2.components.models.searchresult

import ru.melrivel.app2.components.network.model.v3.response.ApiV3UpperRight

fun ApiV3UpperRight.toDataModel() = DataUpperRight(
    lat, lon
)
