/*
 * Holds a schedule entry compared by id and case-sensitive name; hashCode is id * 31 plus the name
 * hash, so id 2 with a name hash of 5 gives 67.
 */
package ru.melrivel.app2.features.search.domain.entity

data class ScheduleItem(val id: Int, val name: String) {

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other is ScheduleItem) {
            id == other.id && name == other.name
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return id * 31 + name.hashCode()
    }

    override fun toString(): String {
        return "ScheduleItem(id=$id, name=$name)"
    }
}
