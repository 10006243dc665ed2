package ru.melrivel.app2.shared.mapper.cv

import ru.melrivel.app2.components.models.cv.DataRegion
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3Region
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Region

/**
 * The full name is used as the display name, and geo fills lang.
 */
fun ApiV3Region.toDataModel() = DataRegion(
    name = fullName,
    id = id,
    lang = this.geo
)

/**
 * This API shape has no language field, so lang is always null here.
 */
fun ApiV4Region.toDataModel() = DataRegion(
    name = name,
    id = id,
    lang = null
)
