/*
 * Nests one Specialization and a list of Salary entries under an id, name and slug.
 */
package ru.melrivel.app2.components.models.profession

data class Profession(
    val id: Int,
    val name: String,
    val slug: String,
    val specialization: Specialization,
    val salaries: List<Salary>
)
