/*
 * Holds a company field entry as an id and a name.
 */
package ru.melrivel.app2.components.network.model.v3.response

data class ApiV3CompanyField(
    val id: Int,
    val name: String,
)
