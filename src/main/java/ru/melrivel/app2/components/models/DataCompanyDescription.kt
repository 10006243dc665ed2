/*
 * Named company description section with its most recently approved text, which may be absent.
 */
package ru.melrivel.app2.components.models

data class DataCompanyDescription(
    val name: String,
    val lastApprovedDescription: String?
)
