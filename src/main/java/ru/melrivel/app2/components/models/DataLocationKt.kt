/*
 * Copies an API location's id and name into the app model.
 */
package ru.melrivel.app2.components.models

import ru.melrivel.app2.components.network.model.v3.response.ApiV3Location

fun ApiV3Location.toDataModel(): DataLocation {
    return DataLocation(id, name)
}
