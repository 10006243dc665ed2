package app.validation.age

import ru.melrivel.app2.components.models.language.Language
import ru.melrivel.app2.components.models.language.LanguageLevel

/**
 * A foreign language in the user's profile with its proficiency level; id is null for an entry
 * not yet saved.
 */
data class ProfileLanguage(
    val id: Int?,
    val language: Language?,
    val level: LanguageLevel?
)
