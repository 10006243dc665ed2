/*
 * Maps an API operating schedule to the app model field by field, leaving a null nameP or orderNum
 * as null.
 */
package ru.melrivel.app2.components.models

import ru.melrivel.app2.components.network.model.ApiV3OperatingSchedule

fun ApiV3OperatingSchedule.toDataModel(): DataOperatingSchedule {
    return DataOperatingSchedule(
        id = id,
        name = name,
        nameP = nameP,
        orderNum = orderNum
    )
}
