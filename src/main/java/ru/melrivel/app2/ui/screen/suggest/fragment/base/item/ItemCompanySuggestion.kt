/*
 * A suggestion row that shows one company string in the single-line suggester layout. Tapping the
 * row hands that same string to onClick, which does nothing by default.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.base.item

import android.view.View
import ru.melrivel.app2.R
import ru.melrivel.app2.databinding.ItemSuggesterSingleLineBinding
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem

class ItemCompanySuggestion(
    private val data: String,
    private val onClick: (String) -> Unit = {}
) : BaseListItem(R.layout.item_suggester_single_line) {
    override fun renderView(view: View, position: Int) {
        with(ItemSuggesterSingleLineBinding.bind(view)) {
            text.setText(data)
            view.setOnClickListener { onClick(data) }
        }
    }

    // The item's data is the displayed string itself.
    override fun getItem(): Any = data
}
