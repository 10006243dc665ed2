/*
 * Carries only the numeric id of a location.
 */
package ru.melrivel.app2.components.network.apimodel.v3.response

data class ApiV3Location(
    val id: Int
)
