/*
 * Pairs a salary figure with a vacancy count, both plain Ints.
 */
package ru.melrivel.app2.components.models.profession

data class Salary(
    val salary: Int,
    val vacancyCount: Int
)
