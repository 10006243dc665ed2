/*
 * Represents a language offered in a suggestion list, with a mutable selection flag and an
 * optional level.
 */
package app.language

import app.suggest.SuggestItem
import ru.melrivel.app2.components.models.language.LanguageLevel

class Language(
    val id: Int,
    val name: String,
    selected: Boolean,
    var languageLevel: LanguageLevel?
) : SuggestItem(selected) {

    override var selected: Boolean = selected

    /**
     * Equality and hashing use only id, so two entries with the same id but different name,
     * selection or level match in sets and maps.
     */
    override fun equals(other: Any?): Boolean {
        return other is Language && other.id == id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "Language(id=$id, name=$name, selected=$selected, languageLevel=$languageLevel)"
    }
}
