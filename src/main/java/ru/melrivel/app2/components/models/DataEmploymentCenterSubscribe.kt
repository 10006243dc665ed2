/*
 * Value holder carrying one success flag for a subscribe result.
 */
package ru.melrivel.app2.components.models

data class DataEmploymentCenterSubscribe(
    val success: Boolean
)
