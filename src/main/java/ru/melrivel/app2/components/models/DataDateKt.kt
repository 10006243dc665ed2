/*
 * Maps a v3 API date to the app model by passing its date, timezone name and timezone type
 * straight through.
 */
@file:JvmName("DataDateKt")

package ru.melrivel.app2.components.models

import ru.melrivel.app2.components.network.model.v3.response.ApiV3Date

fun ApiV3Date.toDataModel(): DataDate {
    return DataDate(
        date = this.date,
        timezone = this.timezone,
        timezone_type = this.timezone_type
    )
}
