/*
 * Maps a v3 API location to DataLocation, carrying over only its id.
 */
package ru.melrivel.app2.shared.mapper.location

import ru.melrivel.app2.components.models.location.DataLocation
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3Location

fun ApiV3Location.toDataModel(): DataLocation {
    return DataLocation(
            id = id
    )
}
