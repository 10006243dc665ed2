/*
 * Binds one period option to a radio-button row. The checked state and capitalized title come from
 * the wrapped data. A tap anywhere on the row passes the bound position to the optional callback,
 * and nothing happens when no callback is given.
 */
package ru.melrivel.app2.ui.screen.filter_period.item

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.radiobutton.MaterialRadioButton
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.filter.period.DataFilterPeriod
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem

class ItemFilterPeriod(
    private val dataFilter: DataFilterPeriod,
    private val onClick: ((Int) -> Unit)? = null
) : BaseListItem(R.layout.item_radio_button) {
    override fun renderView(view: View, pos: Int) {
        // The checked state is set on every bind, so a recycled row never keeps the previous
        // item's state.
        view.findViewById<MaterialRadioButton>(R.id.radio_button).isChecked = dataFilter.isSelected
        view.findViewById<MaterialRadioButton>(R.id.radio_button).text =
            dataFilter.title.capitalize()

        view.findViewById<ConstraintLayout>(R.id.root).setOnClickListener {
            onClick?.invoke(pos)
        }
    }

    override fun getItem(): Any {
        return dataFilter
    }
}
