/*
 * Wraps a dictionary language as an autocomplete row. The filter lambda given to
 * FilterableBaseListItem keeps the row when the language name contains the typed text, ignoring
 * case. For example, "eng" matches "English". renderView shows the name, and a tap hands the whole
 * language object to onClick.
 */
package ru.melrivel.app2.ui.screen.cvlanguages.item

import android.view.View

import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.dictionary.DataDictionaryLanguage
import ru.melrivel.app2.components.ui.autocomplete.base.FilterableBaseListItem
import ru.melrivel.app2.databinding.ItemAutocompleteBinding

/**
 * Элемент автокомплита с названием языка
 */
class ItemLanguageAutocomplete(
        private val language: DataDictionaryLanguage,
        private val onClick: (language: DataDictionaryLanguage) -> Unit
) : FilterableBaseListItem(
        R.layout.item_autocomplete,
        { filter -> language.name.contains(filter, true) }
) {
    override fun renderView(view: View, positionInAdapter: Int) {
        ItemAutocompleteBinding.bind(view).run {
            title.setText(language.name)
            title.setOnClickListener {
                onClick(language)
            }
        }
    }

    override fun getItem(): DataDictionaryLanguage = language
}
