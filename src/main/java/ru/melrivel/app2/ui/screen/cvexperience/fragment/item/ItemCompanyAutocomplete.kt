/*
 * Presents one company dictionary entry as an autocomplete row: it shows the company name, matches
 * a typed constraint anywhere in that name ignoring case, and hands the entry to a click callback.
 */
package ru.melrivel.app2.ui.screen.cvexperience.fragment.item

import android.view.View
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.dictionary.DataDictionaryCompany
import ru.melrivel.app2.components.ui.autocomplete.base.FilterableBaseListItem
import ru.melrivel.app2.databinding.ItemAutocompleteBinding

/**
 * Without an onClick argument, taps do nothing.
 */
class ItemCompanyAutocomplete(
        private val company: DataDictionaryCompany,
        private val onClick: (DataDictionaryCompany) -> Unit = {}
) : FilterableBaseListItem(R.layout.item_autocomplete, { constraint -> company.name.contains(constraint, true) }) {

    override fun renderView(view: View, positionInAdapter: Int) {
        with(ItemAutocompleteBinding.bind(view)) {
            title.text = company.name
            title.setOnClickListener { onClick(company) }
        }
    }

    override fun getItem() = company
}
