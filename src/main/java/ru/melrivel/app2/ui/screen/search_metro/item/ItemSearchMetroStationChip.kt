/*
 * Shows a chosen metro station as a chip tinted with its branch colour. Tapping the chip body
 * passes this item to onClick, while the close icon passes only the station data to onDelete.
 */
package ru.melrivel.app2.ui.screen.search_metro.item

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import kotlinx.android.synthetic.main.item_search_metro_station_chip.view.*
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.filter.metrostation.DataMetroStation
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem

class ItemSearchMetroStationChip(
    private val data: DataMetroStation,
    private val onClick: (ItemSearchMetroStationChip) -> Unit = {},
    private val onDelete: (DataMetroStation) -> Unit = {}
) : BaseListItem(R.layout.item_search_metro_station_chip) {

    override fun getItem(): DataMetroStation = data

    override fun renderView(view: View, positionInAdapter: Int) {
        view.chip.text = data.name
        view.chip.setOnClickListener {
            onClick(this)
        }
        // The tint comes from the station's branch, so Color.parseColor throws
        // IllegalArgumentException if that branch's cssColor is not a colour string it accepts.
        view.chip.chipIconTint =
            ColorStateList.valueOf(Color.parseColor(data.metroBranch.cssColor))
        view.chip.setOnCloseIconClickListener {
            onDelete(data)
        }
    }
}
