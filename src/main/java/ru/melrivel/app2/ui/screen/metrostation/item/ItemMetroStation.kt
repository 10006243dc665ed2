/*
 * Renders one metro station as a checkbox row. Its checked state and visibility come from
 * constructor flags, and a tap on the row is passed to a callback.
 */
package ru.melrivel.app2.ui.screen.metrostation.item

import android.view.View

import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.filter.metrostation.DataMetroStation
import ru.melrivel.app2.databinding.ItemCheckBoxBinding
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem

class ItemMetroStation(
  private val data: DataMetroStation,
  private val isVisible: Boolean,
  private val selected: Boolean,
  private val onClick: (item: ItemMetroStation) -> Unit = {}
) :
  BaseListItem(R.layout.item_check_box) {

  override fun renderView(view: View, positionInAdapter: Int) {
    ItemCheckBoxBinding.bind(view)
      .apply {
        this.checkBox.text = data.name
        // The checked state is only set from selected here. The click callback receives this item,
        // not a new checked value.
        this.checkBox.isChecked = selected

        // GONE rather than INVISIBLE, so a hidden station takes no space.
        val visibility = if (isVisible) View.VISIBLE else View.GONE
        this.container.visibility = visibility

        this.root.setOnClickListener { onClick(this@ItemMetroStation) }
      }
  }

  override fun getItem(): DataMetroStation {
    return data
  }
}
