/*
 * Wraps one language level as a row in an autocomplete list. The lambda passed to the base class
 * decides whether the row matches the typed text. renderView shows the level's name and hands
 * clicks on it to onClick.
 */
package ru.melrivel.app2.ui.screen.cv_foreign_language.item

import android.view.View
import android.widget.TextView

import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.DataDictionaryLanguageLevel
import ru.melrivel.app2.components.ui.autocomplete.base.FilterableBaseListItem

class ItemLanguageLevelAutocomplete(
    private val languageLevel: DataDictionaryLanguageLevel,
    private val onClick: (DataDictionaryLanguageLevel) -> Unit = {}
) : FilterableBaseListItem(R.layout.item_autocomplete, {
    // The match ignores case and looks for a substring, so typing "adv" matches a name containing
    // "Advanced".
    languageLevel.name.contains(it, true)
}) {

    override fun getItem() = languageLevel

    override fun renderView(view: View, positionInAdapter: Int) {
        view.findViewById<TextView>(R.id.title).text = languageLevel.name
        view.findViewById<TextView>(R.id.title).setOnClickListener {
            onClick.invoke(languageLevel)
        }
    }

}
