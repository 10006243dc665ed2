/*
 * Turns one string suggestion into a row of the search suggest list. The base class is given the
 * layout, a way to bind the inflated view, and the text view to fill. When the row is tapped, the
 * suggestion text is passed to onItemSelect.
 */
package ru.melrivel.app2.features.search.ui.suggest.search

import android.view.View
import android.widget.TextView

import ru.melrivel.app2.R
import ru.melrivel.app2.shared.suggester.databinding.ItemSearchSuggestBinding
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult
import ru.melrivel.app2.shared.suggester.ui.items.BaseSuggestItem

internal class SearchSuggestItem(
    suggestResult: SuggestResult<String>,
    val onItemSelect: (String) -> Unit
) : BaseSuggestItem<ItemSearchSuggestBinding>(suggestResult) {

    companion object {
        const val ITEM_TYPE = 0
    }

    /**
     * The text is read from the suggestion's data once, when the item is constructed.
     */
    override val suggestText: String = suggestResult.data

    override fun getLayout(): Int = R.layout.item_search_suggest

    override fun initializeViewBinding(view: View): ItemSearchSuggestBinding =
        ItemSearchSuggestBinding.bind(view)

    override fun getSuggestTextView(viewBinding: ItemSearchSuggestBinding): TextView =
        viewBinding.tvSuggestSearchText

    override fun bind(viewBinding: ItemSearchSuggestBinding, position: Int) {
        // The base bind runs first. The click listener is then attached to the root view, so a tap
        // anywhere on the row selects the suggestion.
        super.bind(viewBinding, position)
        viewBinding.root.setOnClickListener { onItemSelect(suggestText) }
    }
}
