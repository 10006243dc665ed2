/*
 * Binds one specialization filter entry to a checkbox row. The row shows the entry's selection
 * state and its name with the first letter capitalized. A tap anywhere on the root layout passes
 * the row's position to the optional callback, so the caller decides what selection change to
 * make.
 */
package ru.melrivel.app2.ui.screen.specialization.item

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.checkbox.MaterialCheckBox

import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.filter.specializations.DataFilterSpecialization
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem

class ItemSpecialization(
    private val dataFilter: DataFilterSpecialization,
    private val onClick: ((Int) -> Unit)? = null
) : BaseListItem(R.layout.item_check_box) {

    override fun renderView(view: View, position: Int) {
        view.findViewById<MaterialCheckBox>(R.id.check_box).isChecked = dataFilter.isSelected
        view.findViewById<MaterialCheckBox>(R.id.check_box).text =
            dataFilter.name.capitalize()

        view.findViewById<ConstraintLayout>(R.id.root).setOnClickListener {
            onClick?.invoke(position)
        }
    }

    /**
     * Returns the bound filter so list code can read the row's underlying data.
     */
    override fun getItem(): Any {
        return dataFilter
    }

}
