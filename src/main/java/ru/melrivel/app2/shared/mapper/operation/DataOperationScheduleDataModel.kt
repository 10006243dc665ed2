/*
 * Maps v3 and v4 network schedule models to one DataOperatingSchedule shape.
 */
package ru.melrivel.app2.shared.mapper.operation

import ru.melrivel.app2.components.models.operation.DataOperatingSchedule
import ru.melrivel.app2.components.network.model.ApiV3OperatingSchedule
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4OperatingSchedule

/**
 * The v3 model carries no id, so the id is always null here.
 */
fun ApiV3OperatingSchedule.toDataModel() = DataOperatingSchedule(
    id = null,
    name = name
)

fun ApiV4OperatingSchedule.toDataModel() = DataOperatingSchedule(
    id = id,
    name = name.orEmpty()
)
