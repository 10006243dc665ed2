/*
 * Renders one metro branch as a collapsible list header with the branch name, a colour swatch and
 * an up or down arrow, and reports clicks to a callback.
 */
package ru.melrivel.app2.ui.screen.metrostation.item

import android.graphics.Color
import android.view.View

import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.filter.metrostation.DataMetroBranch
import ru.melrivel.app2.databinding.ItemMetroBranchBinding
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem

class ItemMetroBranchHeader(
  private val data: DataMetroBranch,
  private val isExpanded: Boolean,
  private val onClick: (item: ItemMetroBranchHeader) -> Unit = {}
) :
  BaseListItem(R.layout.item_metro_branch) {

  override fun renderView(view: View, positionInAdapter: Int) {
    ItemMetroBranchBinding.bind(view)
      .apply {
        this.title.text = data.name

        // The arrow points up when expanded. isExpanded is fixed at construction, so showing the
        // other state needs a new item.
        val indicatorResId =
          if (isExpanded) R.drawable.ic_keyboard_arrow_up_black_24dp else R.drawable.ic_keyboard_arrow_down_black_24dp
        this.icExpandIndicator.setImageResource(indicatorResId)

        // Color.parseColor throws IllegalArgumentException if cssColor is not a colour string it
        // recognises.
        this.icBranchColor.setColorFilter(Color.parseColor(data.cssColor))

        this.root.setOnClickListener { onClick(this@ItemMetroBranchHeader) }
      }
  }

  override fun getItem(): DataMetroBranch {
    return data
  }
}
