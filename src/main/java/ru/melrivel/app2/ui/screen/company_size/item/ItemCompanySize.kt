/*
 * Binds one company-size filter option to a checkbox row, showing its selection state and
 * capitalized name.
 */
package ru.melrivel.app2.ui.screen.company_size.item

import android.view.View
import kotlinx.android.synthetic.main.item_check_box.view.*
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.filter.companysize.DataFilterCompanySize
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem

class ItemCompanySize(
    private val dataFilter: DataFilterCompanySize,
    private val onClick: ((Int) -> Unit)? = null
) : BaseListItem(R.layout.item_check_box) {

    override fun getItem(): Any {
        return dataFilter
    }

    override fun renderView(view: View, positionInAdapter: Int) {
        view.check_box.isChecked = dataFilter.isSelected
        view.check_box.text = dataFilter.name.capitalize()

        // The position captured at bind time is sent back, so the handler must find the item by
        // index; with no callback, a tap does nothing.
        view.root.setOnClickListener {
            onClick?.invoke(positionInAdapter)
        }
    }
}
