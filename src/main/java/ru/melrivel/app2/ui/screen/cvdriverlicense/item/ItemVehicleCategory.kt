/*
 * Shows one vehicle category as a checkbox row in a list adapter, with its selection state and
 * capitalized name, and sends taps to an optional callback by adapter position.
 */
package ru.melrivel.app2.ui.screen.cvdriverlicense.item

import android.view.View
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extensions.capitalize
import ru.melrivel.app2.components.models.cv.DataVehicleCategory
import ru.melrivel.app2.databinding.ItemCheckBoxBinding
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem

class ItemVehicleCategory(
    private val dataVehicleCategory: DataVehicleCategory,
    private val onClick: ((position: Int) -> Unit)? = null
) : BaseListItem(R.layout.item_check_box) {

    /**
     * Runs on every bind of a recycled view. The listener captures positionInAdapter at bind time,
     * and with a null onClick a tap does nothing.
     */
    override fun renderView(view: View, positionInAdapter: Int) {
        with(ItemCheckBoxBinding.bind(view)) {
            checkBox.isChecked = dataVehicleCategory.isSelected
            checkBox.setText(dataVehicleCategory.name.capitalize())
            root.setOnClickListener { onClick?.invoke(positionInAdapter) }
        }
    }

    override fun getItem(): DataVehicleCategory = dataVehicleCategory
}
