/*
 * Schedule option with an id and a name, plus an optional alternate name and ordering number.
 */
package ru.melrivel.app2.components.models

data class DataOperatingSchedule(
    val id: Int,
    val name: String,
    val nameP: String?,
    val orderNum: Long?
)
