/*
 * Shows one dictionary language as an autocomplete row with the language name as its title.
 * Tapping the title passes the whole language object, not just an id, to the caller's callback.
 */
package ru.melrivel.app2.ui.screen.cv_languages.item

import android.view.View

import kotlin.Unit

import kotlinx.android.synthetic.main.item_autocomplete.view.*

import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.DataDictionaryLanguage
import ru.melrivel.app2.components.ui.autocomplete.base.FilterableBaseListItem

// The filter keeps the item when its name contains the query, ignoring case
class ItemLanguageAutocomplete(private val language: DataDictionaryLanguage, private val onClick: (language: DataDictionaryLanguage) -> Unit) :
    FilterableBaseListItem(R.layout.item_autocomplete, { query -> language.name.contains(query, true) }) {

    override fun getItem() = language

    // The click listener is set on the title view only, so taps elsewhere in the row are not
    // reported.
    override fun renderView(view: View, positionInAdapter: Int) {
        view.title.text = language.name
        view.title.setOnClickListener { onClick(language) }
    }
}
