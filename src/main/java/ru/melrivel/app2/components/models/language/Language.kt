/*
 * A selectable language with an optional level, where equality and hashing depend on id alone.
 */
package ru.melrivel.app2.components.models.language

import ru.melrivel.app2.components.models.Selected

data class Language(
        val id: Int,
        val name: String,
        override var selected: Boolean = false,
        var languageLevel: LanguageLevel? = null
) : Selected(selected) {

    /**
     * Two entries with the same id but different selection or level compare as equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is Language
                && other.id == id
    }

    override fun hashCode(): Int {
        return id
    }

}
