/*
 * Converts the v3 API date response into the app's DataDate model, copying its date value
 * unchanged.
 */
package ru.melrivel.app2.shared.mapper.date

import ru.melrivel.app2.components.models.date.DataDate
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3Date

internal fun ApiV3Date.toDataModel(): DataDate {
    return DataDate(date = date)
}
