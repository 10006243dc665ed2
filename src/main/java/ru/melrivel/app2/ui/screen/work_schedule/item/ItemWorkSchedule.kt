/*
 * Shows one work-schedule filter as a checkbox row with its selection state and capitalized name,
 * and reports row taps to an optional callback.
 */
package ru.melrivel.app2.ui.screen.work_schedule.item

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.checkbox.MaterialCheckBox
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.filter.workschedule.DataFilterWorkSchedule
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem

class ItemWorkSchedule(
    private val dataFilter: DataFilterWorkSchedule,
    private val onClick: ((id: Int) -> Unit)? = null
) : BaseListItem(R.layout.item_check_box) {

    override fun getItem(): Any = dataFilter

    override fun renderView(view: View, positionInAdapter: Int) {
        // Checked state is read from the filter on every render, so a reused row shows this
        // filter's selection.
        view.findViewById<MaterialCheckBox>(R.id.check_box).isChecked = dataFilter.isSelected
        view.findViewById<MaterialCheckBox>(R.id.check_box).text = dataFilter.name.capitalize()
        // The callback receives the adapter position given to this render, not a value from the
        // filter; without a callback a tap does nothing.
        view.findViewById<ConstraintLayout>(R.id.root).setOnClickListener {
            onClick?.invoke(positionInAdapter)
        }

    }

}
