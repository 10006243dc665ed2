/*
 * Binds one company-type filter entry to a checkbox row, showing its selection state and
 * capitalized name, and reports the row position on click.
 */
package ru.melrivel.app2.ui.screen.company_type.item

import android.view.View
import kotlinx.android.synthetic.main.item_check_box.view.*
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.filter.typecompany.DataFilterTypeCompany
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem

class ItemTypeCompany(
    private val dataFilter: DataFilterTypeCompany,
    private val onClick: ((Int) -> Unit)? = null
) : BaseListItem(R.layout.item_check_box) {

    override fun getItem(): Any = dataFilter

    override fun renderView(view: View, position: Int) {
        with(view) {
            check_box.isChecked = dataFilter.isSelected
            check_box.text = dataFilter.name.capitalize()

            // The position is the one bound at render time, and the view model uses it to index
            // its own list.
            root.setOnClickListener { onClick?.invoke(position) }
        }
    }
}
