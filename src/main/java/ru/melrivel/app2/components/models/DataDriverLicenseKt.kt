/*
 * Converts an API driver license response into the driver license model, copying categories, id
 * and isAuto unchanged.
 */
package ru.melrivel.app2.components.models

import ru.melrivel.app2.components.network.model.v3.response.ApiV3DriverLicense

fun ApiV3DriverLicense.toDataModel(): DataDriverLicense {
    return DataDriverLicense(
        vehicleCategories = vehicleCategories,
        id = id,
        isAuto = isAuto
    )
}
