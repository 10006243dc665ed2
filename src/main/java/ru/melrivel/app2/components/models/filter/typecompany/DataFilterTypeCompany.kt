/*
 * Holds one company-type filter option with a fixed id and a mutable selection flag.
 */
package ru.melrivel.app2.components.models.filter.typecompany

data class DataFilterTypeCompany(
    val id: Long,
    var name: String,
    var isSelected: Boolean = false
)
