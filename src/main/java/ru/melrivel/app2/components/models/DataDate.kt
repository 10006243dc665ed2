/*
 * Date together with its timezone name and numeric timezone type.
 */
package ru.melrivel.app2.components.models

import java.util.Date

data class DataDate(
    val date: Date,
    val timezone: String,
    val timezone_type: Int
)
