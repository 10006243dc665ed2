package app.validation.age

import ru.melrivel.app2.components.models.language.Language
import ru.melrivel.app2.components.models.language.LanguageLevel
import ru.melrivel.app2.components.models.resume.ForeignLanguage

/**
 * A foreign language in the user's profile with its proficiency level; id is null for an entry
 * not yet saved.
 */
data class ProfileLanguage(
    val id: Int?,
    val language: Language?,
    val level: LanguageLevel?
) {

    /**
     * The profile entry [id] (null for a new one) for a language chosen on a language screen, with
     * the level chosen for it.
     */
    constructor(id: Int?, language: ForeignLanguage) :
        this(id, Language(language.id, language.name), language.level)

    /**
     * The language as the language screens show and choose it, with its level; null when the
     * entry names no language.
     */
    fun toAppLanguage(): ForeignLanguage? = language?.let { ForeignLanguage(it.id, it.name, level) }
}
