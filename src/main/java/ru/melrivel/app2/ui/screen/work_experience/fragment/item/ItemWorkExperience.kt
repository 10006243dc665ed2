/*
 * Renders one work-experience entry as a radio-button row and reports taps on the row by its list
 * position.
 */
package ru.melrivel.app2.ui.screen.work_experience.fragment.item

import android.view.View
import kotlinx.android.synthetic.main.item_radio_button.view.*
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.filter.experience.DataFilterWorkExperience
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem

class ItemWorkExperience(
    private val dataFilter: DataFilterWorkExperience,
    private val onClick: ((Int) -> Unit)? = null
) : BaseListItem(R.layout.item_radio_button) {

    override fun getItem(): Any = dataFilter

    override fun renderView(view: View, position: Int) {
        view.apply {
            // The checked state is read from isSelected on every render, so a selection changed in
            // the view model appears only after the list is bound again.
            radio_button.isChecked = dataFilter.isSelected
            radio_button.text = dataFilter.name.capitalize()

            // The position is the one captured when the row was rendered. If onClick is null, a
            // tap does nothing.
            root.setOnClickListener {
                onClick?.invoke(position)
            }
        }
    }
}
