/*
 * Base class for suggestion rows where a tap picks a value. bind lets BaseSuggestItem fill the row
 * first, then sets a click listener that passes the suggestion's data to onItemSelect. This class
 * fixes the layout and the text view to item_search_suggest.
 */
package ru.melrivel.app2.features.search.ui.items

import android.widget.TextView
import com.xwray.groupie.Item
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import ru.melrivel.app2.R
import ru.melrivel.app2.databinding.ItemSearchSuggestBinding
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult

abstract class SingleChooseSuggestItem<V>(
    private val suggestResult: SuggestResult<V>,
    private val onItemSelect: (data: V) -> Unit
) : BaseSuggestItem(suggestResult) {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        super.bind(viewHolder, position)
        viewHolder.itemView.setOnClickListener {
            onItemSelect.invoke(suggestResult.data)
        }
    }

    override fun getLayout(): Int = R.layout.item_search_suggest

    override fun getSuggestTextView(viewHolder: GroupieViewHolder): TextView {
        return ItemSearchSuggestBinding.bind(viewHolder.itemView).tvSuggestSearchText
    }

    /**
     * Identity does not depend on the subclass: any two single-choice suggest items with equal
     * data are treated as the same row.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is SingleChooseSuggestItem<*> && suggestResult.data == other.suggestResult.data
    }
}
