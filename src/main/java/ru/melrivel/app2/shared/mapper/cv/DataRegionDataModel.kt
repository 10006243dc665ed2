/*
 * Converts both v3 and v4 API regions into the single DataRegion model.
 */
package ru.melrivel.app2.shared.mapper.cv

import ru.melrivel.app2.components.models.cv.DataRegion
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3Region
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4Region

fun ApiV3Region.toDataModel() = DataRegion(
    fullName = fullName,
    id = id,
    geo = this.geo
)

/**
 * The v4 name fills fullName, and v4 regions carry no geo, so it is always null.
 */
fun ApiV4Region.toDataModel() = DataRegion(
    fullName = name,
    id = id,
    geo = null
)
