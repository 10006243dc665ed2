/*
 * Builds the app's city model from either an API v4 region or an API v3 city, copying only id and
 * name from each.
 */
package ru.melrivel.app2.shared.mapper.city

import ru.melrivel.app2.components.models.city.DataCity
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3City
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4Region

fun ApiV4Region.toCityDataModel(): DataCity {
    return DataCity(
        id = id,
        name = name
    )
}

fun ApiV3City.toDataModel(): DataCity {
    return DataCity(
        id = id,
        name = name
    )
}
