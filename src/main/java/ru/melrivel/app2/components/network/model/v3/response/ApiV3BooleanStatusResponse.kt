/*
 * Holds a single Boolean status; the property type is non-nullable.
 */
package ru.melrivel.app2.components.network.model.v3.response

data class ApiV3BooleanStatusResponse(
    val status: Boolean
)
