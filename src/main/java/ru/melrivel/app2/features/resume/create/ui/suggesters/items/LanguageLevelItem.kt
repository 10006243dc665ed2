/*
 * Presents one language level as a radio-button list item. Its id is the level id and its title is
 * the capitalized level name. The checked flag and the select callback pass straight to
 * RadioButtonItem.
 */
package ru.melrivel.app2.features.resume.create.ui.suggesters.items

import ru.melrivel.app2.components.extensions.capitalize
import ru.melrivel.app2.components.models.language.LanguageLevel
import ru.melrivel.app2.components.ui.lists.items.RadioButtonItem

internal class LanguageLevelItem(
    checked: Boolean,
    private val languageLevel: LanguageLevel,
    onLanguageSelect: (LanguageLevel) -> Unit
) : RadioButtonItem<LanguageLevel>(
    languageLevel.id.toLong(),
    languageLevel,
    checked,
    onLanguageSelect
) {
    override val title: String get() = languageLevel.name.capitalize()
}
