/*
 * Base for tap-to-select rows on the item_search_suggest layout. BaseSuggestItem binds the text
 * with highlighting on by default, and then a click listener on that text view calls onItemSelect
 * with the item's data. It uses the constructor without an id, and isSameAs treats any two such
 * items with equal data as the same, whatever their subclass.
 */
package ru.melrivel.app2.shared.suggester.ui.items

import android.view.View
import android.widget.TextView

import com.xwray.groupie.Item

import ru.melrivel.app2.shared.suggester.R
import ru.melrivel.app2.shared.suggester.databinding.ItemSearchSuggestBinding
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult

/**
 * Базовый класс элементов с возможностью единичного выбора
 * @see ProfessionSuggestItem
 * @see RegionSuggestItem
 */
internal abstract class SingleChooseSuggestItem<V>(
    private val suggestResult: SuggestResult<V>,
    private val onItemSelect: (V) -> Unit
) : BaseSuggestItem<ItemSearchSuggestBinding>(suggestResult) {

    internal companion object {
        const val DEFAULT_SELECTION = 0
    }

    override fun getLayout() = R.layout.item_search_suggest

    override fun initializeViewBinding(view: View) = ItemSearchSuggestBinding.bind(view)

    override fun getSuggestTextView(viewBinding: ItemSearchSuggestBinding): TextView {
        return viewBinding.tvSuggestSearchText
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return other is SingleChooseSuggestItem<*> &&
            suggestResult.data == other.suggestResult.data
    }

    override fun bind(viewBinding: ItemSearchSuggestBinding, position: Int) {
        super.bind(viewBinding, position)

        // Each bind replaces the click listener, so a recycled view calls the callback of the item
        // most recently bound to it.
        viewBinding.tvSuggestSearchText.setOnClickListener {
            onItemSelect(suggestResult.data)
        }
    }
}
