/*
 * Draws one metro branch header row into item_metro_branch, showing the branch name, an up or down
 * arrow chosen by isExpanded, and a colour dot tinted with the branch colour. A tap anywhere on
 * the root passes this header to onClick. isExpanded is fixed when the item is built, so flipping
 * the arrow needs a new item with the opposite flag.
 */
package ru.melrivel.app2.ui.screen.metro_station.item

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.filter.metrostation.DataMetroBranch
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem

class ItemMetroBranchHeader(
    val data: DataMetroBranch,
    private val isExpanded: Boolean,
    private val onClick: (ItemMetroBranchHeader) -> Unit = {}
) : BaseListItem(R.layout.item_metro_branch) {

    override fun renderView(view: View, positionInAdapter: Int) {
        view.findViewById<TextView>(R.id.title).apply {
            text = data.name
        }

        view.findViewById<ImageView>(R.id.ic_expand_indicator).apply {
            if (isExpanded) {
                setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp)
            } else {
                setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp)
            }
        }

        view.findViewById<ImageView>(R.id.ic_branch_color).apply {
            // Color.parseColor throws IllegalArgumentException for a string it cannot read, so bad
            // cssColor data breaks binding this row.
            setColorFilter(Color.parseColor(data.cssColor))
        }

        view.findViewById<ConstraintLayout>(R.id.root).apply {
            // With the default empty onClick the row stays clickable but does nothing.
            setOnClickListener {
                onClick(this@ItemMetroBranchHeader)
            }
        }
    }

    override fun getItem(): DataMetroBranch {
        return data
    }
}
