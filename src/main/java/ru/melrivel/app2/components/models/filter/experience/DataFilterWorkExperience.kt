/*
 * Holds one work-experience filter option whose id, name and selection are all mutable; it starts
 * unselected.
 */
package ru.melrivel.app2.components.models.filter.experience

data class DataFilterWorkExperience(
    var id: Int,
    var name: String,
    var isSelected: Boolean = false
)
