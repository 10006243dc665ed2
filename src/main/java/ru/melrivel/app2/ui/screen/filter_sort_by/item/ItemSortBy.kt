/*
 * Shows one DataFilterSortBy option as a radio-button row in a list, with its selected state and
 * capitalized title, and reports taps to the optional onClick callback.
 */
package ru.melrivel.app2.ui.screen.filter_sort_by.item

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.radiobutton.MaterialRadioButton

import kotlinx.android.synthetic.main.item_radio_button.view.*

import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.filter.sortby.DataFilterSortBy
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem

class ItemSortBy(private val dataFilter: DataFilterSortBy, private val onClick: ((Int) -> Unit)? = null) : BaseListItem(layoutId = R.layout.item_radio_button) {

    override fun renderView(view: View, positionInAdapter: Int) {
        view.radio_button.isChecked = dataFilter.isSelected
        view.radio_button.text = dataFilter.title.capitalize()

        // The whole row takes the tap and passes the position given at bind time; when onClick is
        // null, taps do nothing.
        view.root.setOnClickListener {
            onClick?.invoke(positionInAdapter)
        }
    }

    override fun getItem(): Any {
        return dataFilter
    }
}
