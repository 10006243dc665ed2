/*
 * Draws the "select all" row for a branch in the same item_check_box layout as ItemMetroStation.
 * It takes its label from R.string.select_all_branch, its checked state from selected and its
 * visibility from isVisible, and a tap on the root passes the row to onClick.
 */
package ru.melrivel.app2.ui.screen.metro_station.item

import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.checkbox.MaterialCheckBox

import ru.melrivel.app2.R
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem

class ItemSelectAllMetroBranchStations(
    private val isVisible: Boolean,
    private val selected: Boolean,
    private val onClick: (ItemSelectAllMetroBranchStations) -> Unit = {},
) : BaseListItem(R.layout.item_check_box) {

    override fun renderView(view: View, positionInAdapter: Int) {
        view.findViewById<MaterialCheckBox>(R.id.check_box).apply {
            text = view.resources.getString(R.string.select_all_branch)
        }

        view.findViewById<MaterialCheckBox>(R.id.check_box).apply {
            isChecked = selected
        }

        view.findViewById<FrameLayout>(R.id.container).apply {
            visibility = if (isVisible) View.VISIBLE else View.GONE
        }

        view.findViewById<ConstraintLayout>(R.id.root).apply {
            setOnClickListener {
                onClick(this@ItemSelectAllMetroBranchStations)
            }
        }
    }

    // The row carries no data model, so getItem returns the row itself rather than station data.
    override fun getItem(): ItemSelectAllMetroBranchStations {
        return this
    }
}
