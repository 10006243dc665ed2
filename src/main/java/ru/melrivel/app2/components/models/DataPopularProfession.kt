/*
 * Holds an optional profession id, names and vacancy count; as a plain class it has no generated
 * equals or copy.
 */
package ru.melrivel.app2.components.models

class DataPopularProfession(
    id: Int? = null,
    name: String? = null,
    shortName: String? = null,
    vacancyCount: Int? = null
) {
    val id = id
    val name = name
    val shortName = shortName
    val vacancyCount = vacancyCount
}
