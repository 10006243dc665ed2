/*
 * Shows one region in an autocomplete list. The lambda passed to the base type matches a query
 * against the region's fullName, ignoring case. getItem exposes the region, and renderView shows
 * its full name and forwards taps to onClick.
 */
package ru.melrivel.app2.ui.screen.search.item

import android.view.View
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.dictionary.DataDictionaryRegion
import ru.melrivel.app2.components.ui.autocomplete.base.FilterableBaseListItem
import ru.melrivel.app2.databinding.ItemAutocompleteBinding

class ItemRegionAutocomplete(
    private val region: DataDictionaryRegion,
    private val onClick: (DataDictionaryRegion) -> Unit = {}
) : FilterableBaseListItem(
    R.layout.item_autocomplete,
    { query: String -> region.fullName.contains(query, ignoreCase = true) }
) {

    override fun getItem(): DataDictionaryRegion = region

    override fun renderView(view: View, position: Int) {
        view.run {
            ItemAutocompleteBinding.bind(this).run {
                title.text = region.fullName
                title.setOnClickListener { onClick(region) }
            }
        }
    }
}
