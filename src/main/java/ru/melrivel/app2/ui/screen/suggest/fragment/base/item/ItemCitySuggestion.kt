/*
 * Renders one region dictionary entry as a single-line list row showing its full name; tapping the
 * row passes that entry to the given callback.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.base.item

import android.view.View
import ru.melrivel.app2.R
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiV3RegionDictionaryEntry
import ru.melrivel.app2.databinding.ItemSuggesterSingleLineBinding
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem

class ItemCitySuggestion(
    private val data: ApiV3RegionDictionaryEntry,
    private val onClick: (ApiV3RegionDictionaryEntry) -> Unit = {}
) : BaseListItem(R.layout.item_suggester_single_line) {
    override fun renderView(view: View, position: Int) {
        with(ItemSuggesterSingleLineBinding.bind(view)) {
            text.setText(data.fullName)
            // The listener is replaced on every render, so a recycled row reports the entry bound
            // now, not an earlier one.
            view.setOnClickListener { onClick(data) }
        }
    }

    override fun getItem(): Any = data
}
