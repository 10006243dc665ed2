/*
 * Holds an editable skill dictionary entry; the name-only constructor sets the id to -1.
 */
package ru.melrivel.app2.components.models

data class DataDictionaryCvSkill(
    var id: Long,
    var name: String
) {
    constructor(name: String) : this(-1, name)
}
