/*
 * Holds one education type from an API response: an integer id and a name.
 */
package ru.melrivel.app2.components.network.model.v3.response

data class ApiV3EducationType(
        val id: Int,
        val name: String
)
