/*
 * Wraps one dictionary company as a filterable autocomplete row that shows its name and reports
 * taps through onClick, which does nothing by default.
 */
package ru.melrivel.app2.ui.screen.cv_experience.fragment.item

import android.view.View
import android.widget.TextView
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.dictionary.DataDictionaryCompany
import ru.melrivel.app2.components.ui.autocomplete.base.FilterableBaseListItem

/**
 * The filter lambda keeps this row when the company name contains the typed text, ignoring case,
 * so "bank" matches "Northbank".
 */
class ItemCompanyAutocomplete(
    private val company: DataDictionaryCompany,
    private val onClick: (DataDictionaryCompany) -> Unit = {}
) : FilterableBaseListItem(
    R.layout.item_autocomplete,
    { it -> company.name.contains(it, true) }
) {
    override fun getItem(): DataDictionaryCompany {
        return company
    }

    override fun renderView(view: View, positionInAdapter: Int) {
        val title = view.findViewById<TextView>(R.id.title)
        title.text = company.name

        view.findViewById<TextView>(R.id.title).setOnClickListener {
            onClick.invoke(company)
        }
    }
}
