/*
 * Pairs an integer id with a name; equality compares both fields.
 */
package ru.melrivel.app2.components.network.apimodel.v5.experience

data class ApiV5ExperienceItem(
    val id: Int,
    val name: String
)
