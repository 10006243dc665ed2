/*
 * Holds one company-size filter option whose name and selection can change; it starts unselected.
 */
package ru.melrivel.app2.components.models.filter.companysize

data class DataFilterCompanySize(
    val id: Long,
    var name: String,
    var isSelected: Boolean = false
)
