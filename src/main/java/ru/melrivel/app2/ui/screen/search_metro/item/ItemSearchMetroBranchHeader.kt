/*
 * Draws a metro branch as a header row whose arrow points up when built expanded and down
 * otherwise. A tap passes this item, not the branch data, to the click callback, which does
 * nothing by default.
 */
package ru.melrivel.app2.ui.screen.search_metro.item

import android.graphics.Color
import android.view.View
import kotlinx.android.synthetic.main.item_search_metro_branch.view.*
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.filter.metrostation.DataMetroBranch
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem

class ItemSearchMetroBranchHeader(
    private val data: DataMetroBranch,
    private val isExpanded: Boolean,
    private val onClick: (ItemSearchMetroBranchHeader) -> Unit = {}
) : BaseListItem(R.layout.item_search_metro_branch) {

    override fun getItem(): DataMetroBranch = data

    override fun renderView(view: View, positionInAdapter: Int) {
        view.title.text = data.name
        view.ic_expand_indicator.setImageResource(if (isExpanded) R.drawable.ic_keyboard_arrow_up_black_24dp else R.drawable.ic_keyboard_arrow_down_black_24dp)
        // Color.parseColor throws IllegalArgumentException when cssColor is not a colour string it
        // accepts, such as "#RRGGBB".
        view.ic_branch_color.setColorFilter(Color.parseColor(data.cssColor))
        view.root.setOnClickListener {
            onClick(this)
        }
    }
}
