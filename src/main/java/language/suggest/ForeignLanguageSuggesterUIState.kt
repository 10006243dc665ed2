/*
 * Holds an immutable snapshot of suggester state: text, candidate languages, selections keyed by
 * Int, loading flag and optional levels.
 */
package language.suggest

import ru.melrivel.app2.components.models.language.LanguageLevel
import ru.melrivel.app2.components.models.resume.ForeignLanguage

data class ForeignLanguageSuggesterUIState(
    val suggestText: String?,
    val items: List<ForeignLanguage>,
    val selected: Map<Int, ForeignLanguage>,
    val isLoading: Boolean,
    val languageLevels: List<LanguageLevel>?
)
