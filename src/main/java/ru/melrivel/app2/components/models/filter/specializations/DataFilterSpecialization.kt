/*
 * Holds one selectable specialization entry, optionally linked to a parent entry by id.
 */
package ru.melrivel.app2.components.models.filter.specializations

data class DataFilterSpecialization(
    var id: Int = 0,
    var name: String = "",
    var parentId: Int? = null,
    var isSelected: Boolean = false
)
