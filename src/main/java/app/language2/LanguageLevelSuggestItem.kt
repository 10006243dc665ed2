/*
 * Radio option for one LanguageLevel, keyed by its id widened to Long, whose label is the level
 * name passed through FilterNameFormatter.
 */
package app.language2

import formatter.FilterNameFormatter
import app.ui.items3.RadioOptionItem
import ru.melrivel.app2.components.models.language.LanguageLevel

class LanguageLevelSuggestItem(
    checked: Boolean,
    val languageLevel: LanguageLevel,
    onCheckedChange: (LanguageLevel) -> Unit
) : RadioOptionItem<LanguageLevel>(languageLevel.id.toLong(), languageLevel, checked, onCheckedChange) {
    override fun getLabel(): String {
        return FilterNameFormatter.format(languageLevel.name)
    }
}
