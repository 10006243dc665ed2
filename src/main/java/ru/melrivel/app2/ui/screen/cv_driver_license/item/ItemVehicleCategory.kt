/*
 * Renders one vehicle category as a list checkbox row, showing the category's selected flag and
 * its capitalized name, and reports row taps to an optional callback.
 */
package ru.melrivel.app2.ui.screen.cv_driver_license.item

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.checkbox.MaterialCheckBox
import kotlinx.android.synthetic.main.item_check_box.view.*
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.cv.DataVehicleCategory
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem

class ItemVehicleCategory(
    private val dataVehicleCategory: DataVehicleCategory,
    private val onClick: ((position: Int) -> Unit)? = null
) : BaseListItem(R.layout.item_check_box) {
    override fun getItem(): Any = dataVehicleCategory

    override fun renderView(view: View, positionInAdapter: Int) {
        (view.check_box as MaterialCheckBox).isChecked = dataVehicleCategory.isSelected
        view.check_box.text = dataVehicleCategory.name.capitalize()
        (view.root as ConstraintLayout).setOnClickListener {
            onClick?.invoke(positionInAdapter)
        }
    }
}
