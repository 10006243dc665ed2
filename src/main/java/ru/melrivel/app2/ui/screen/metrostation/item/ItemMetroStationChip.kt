/*
 * Renders a chosen metro station as a chip tinted with its branch colour. Tapping the chip and
 * tapping its close icon go to separate callbacks.
 */
package ru.melrivel.app2.ui.screen.metrostation.item

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View

import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.filter.metrostation.DataMetroStation
import ru.melrivel.app2.databinding.ItemMetroStationChipBinding
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem

class ItemMetroStationChip(
  private val data: DataMetroStation,
  private val onClick: (position: ItemMetroStationChip) -> Unit = {},
  private val onDelete: (data: DataMetroStation) -> Unit = {}
) :
  BaseListItem(R.layout.item_metro_station_chip) {

  override fun renderView(view: View, positionInAdapter: Int) {
    ItemMetroStationChipBinding.bind(view)
      .apply {
        this.chip.text = data.name
        // onClick receives this item, while onDelete below receives only the station data.
        this.chip.setOnClickListener { onClick(this@ItemMetroStationChip) }
        // The tint comes from the station's branch. Color.parseColor throws
        // IllegalArgumentException on an unrecognised cssColor.
        this.chip.chipIconTint =
          ColorStateList.valueOf(Color.parseColor(data.metroBranch.cssColor))
        this.chip.setOnCloseIconClickListener {
          onDelete(data)
        }

      }
  }

  override fun getItem(): DataMetroStation {
    return data
  }
}
