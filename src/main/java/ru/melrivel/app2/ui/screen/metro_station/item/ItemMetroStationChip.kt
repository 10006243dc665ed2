/*
 * Shows one metro station as a Material chip. The chip text is the station name and its icon is
 * tinted with the colour of the station's branch. A tap on the chip body passes this item to
 * onClick, while a tap on the close icon passes only the station data to onDelete.
 */
package ru.melrivel.app2.ui.screen.metro_station.item

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View

import com.google.android.material.chip.Chip

import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.filter.metrostation.DataMetroStation
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem

class ItemMetroStationChip(
    private val data: DataMetroStation,
    private val onClick: (ItemMetroStationChip) -> Unit = {},
    private val onDelete: (DataMetroStation) -> Unit = {},
) : BaseListItem(R.layout.item_metro_station_chip) {

    override fun renderView(view: View, positionInAdapter: Int) {
        view.findViewById<Chip>(R.id.chip).apply {
            text = data.name
        }
        view.findViewById<Chip>(R.id.chip).apply {
            setOnClickListener {
                onClick(this@ItemMetroStationChip)
            }
        }
        view.findViewById<Chip>(R.id.chip).apply {
            // Color.parseColor throws for an unreadable colour string, and ColorStateList.valueOf
            // applies that one colour to every state.
            chipIconTint = ColorStateList.valueOf(Color.parseColor(data.metroBranch.cssColor))
        }
        view.findViewById<Chip>(R.id.chip).apply {
            setOnCloseIconClickListener {
                onDelete(data)
            }
        }
    }

    override fun getItem(): DataMetroStation {
        return data
    }
}
