/*
 * Draws a "select all" check box row for a branch's stations, reusing the station check box
 * layout. The row carries no station data, so getItem returns the item itself, and a tap hands it
 * to the click callback.
 */
package ru.melrivel.app2.ui.screen.search_metro.item

import android.view.View
import kotlinx.android.synthetic.main.item_search_metro_check_box.view.*
import ru.melrivel.app2.R
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem

class ItemSearchSelectAllMetroBranchStations(
    private val isVisible: Boolean,
    private val selected: Boolean,
    private val onClick: (ItemSearchSelectAllMetroBranchStations) -> Unit = {}
) : BaseListItem(R.layout.item_search_metro_check_box) {

    override fun getItem(): ItemSearchSelectAllMetroBranchStations = this

    override fun renderView(view: View, positionInAdapter: Int) {
        view.check_box.text = view.resources.getString(R.string.select_all_branch)
        view.check_box.isChecked = selected
        // GONE rather than INVISIBLE, so the hidden row takes no space.
        view.container.visibility = if (isVisible) View.VISIBLE else View.GONE
        view.root.setOnClickListener {
            onClick.invoke(this)
        }
    }
}
