/*
 * Draws one metro station as a check box row whose ticked state comes only from the selected flag
 * given at construction. A tap on the row passes this item to the click callback.
 */
package ru.melrivel.app2.ui.screen.search_metro.item

import android.view.View
import kotlinx.android.synthetic.main.item_search_metro_check_box.view.*
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.filter.metrostation.DataMetroStation
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem

class ItemSearchMetroStation(
    private val data: DataMetroStation,
    private val isVisible: Boolean,
    private val selected: Boolean,
    private val onClick: (ItemSearchMetroStation) -> Unit = {}
) : BaseListItem(R.layout.item_search_metro_check_box) {

    override fun getItem(): DataMetroStation = data

    override fun renderView(view: View, positionInAdapter: Int) {
        view.check_box.text = data.name
        view.check_box.isChecked = selected
        // GONE rather than INVISIBLE, so a hidden station takes no space in the list.
        view.container.visibility = if (isVisible) View.VISIBLE else View.GONE
        view.root.setOnClickListener {
            onClick(this)
        }
    }
}
