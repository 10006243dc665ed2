/*
 * Pairs a name with its optional last approved description text.
 */
package ru.melrivel.app2.components.network.model.v3.response

data class ApiV3CompanyDescription(
    val name: String,
    val lastApprovedDescription: String?
)
