/*
 * Holds one selectable search filter option whose equality uses only id and the name lowercased in
 * the default locale, so selected and count never affect equals or hashCode.
 */
package ru.melrivel.app2.features.search.domain.entity

import java.util.Locale

data class FilterData(
    val id: Int,
    val name: String,
    var selected: Boolean = false,
    val count: Int? = null
) {
    /**
     * For example, FilterData(1, "Bar") equals FilterData(1, "BAR", true, 5).
     */
    override fun equals(other: Any?): Boolean {
        return if (other is FilterData) {
            id == other.id &&
                name.lowercase(Locale.getDefault()) == other.name.lowercase(Locale.getDefault())
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return id + name.lowercase(Locale.getDefault()).hashCode()
    }

    override fun toString(): String {
        return "FilterData(id=$id, name=$name, selected=$selected, count=$count)"
    }
}
