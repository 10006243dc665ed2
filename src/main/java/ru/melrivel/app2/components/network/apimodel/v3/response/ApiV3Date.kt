/*
 * Pairs a Date with the timezone string sent alongside it.
 */
package ru.melrivel.app2.components.network.apimodel.v3.response

import java.util.Date

data class ApiV3Date(
    val date: Date,
    val timezone: String
)
