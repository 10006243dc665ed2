/*
 * Holds a date with its timezone name and timezone type.
 */
package ru.melrivel.app2.components.network.model.v3.response

import java.util.Date

data class ApiV3Date(
    val date: Date,
    val timezone: String,
    val timezone_type: Int
)
