/*
 * Builds one autocomplete row for a language level. The row shows the level's name and passes the
 * level to onClick when tapped, and the filter matches queries against that name.
 */
package ru.melrivel.app2.ui.screen.cvforeignlanguage.item

import android.view.View

import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.dictionary.DataDictionaryLanguageLevel
import ru.melrivel.app2.components.ui.autocomplete.base.FilterableBaseListItem
import ru.melrivel.app2.databinding.ItemAutocompleteBinding

class ItemLanguageLevelAutocomplete(
    private val languageLevel: DataDictionaryLanguageLevel,
    private val onClick: (DataDictionaryLanguageLevel) -> Unit = {}
) : FilterableBaseListItem(R.layout.item_autocomplete,
    filter = { it -> languageLevel.name.contains(it, true) }) {

    override fun renderView(view: View, positionInAdapter: Int) {
        val binding = ItemAutocompleteBinding.bind(view)
        binding.title.setText(languageLevel.name)
        // The listener is set on the title view only, and the default onClick does nothing.
        binding.title.setOnClickListener { onClick.invoke(languageLevel) }
    }

    override fun getItem(): DataDictionaryLanguageLevel = languageLevel
}
