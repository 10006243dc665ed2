/*
 * Autocomplete row for one profession string. The filter lambda handed to the base class matches
 * while ignoring case, so "DEV" matches "web developer". getItem returns the same string.
 */
package ru.melrivel.app2.ui.screen.search.item

import android.view.View
import android.widget.TextView
import kotlinx.android.synthetic.main.item_autocomplete.view.*
import ru.melrivel.app2.R
import ru.melrivel.app2.components.ui.autocomplete.base.FilterableBaseListItem

class ItemProfessionAutocomplete(
    private val profession: String,
    private val onClick: ((String) -> Unit) = {}
) : FilterableBaseListItem(
    R.layout.item_autocomplete,
    { query -> profession.contains(query, true) }
) {

    override fun renderView(view: View, positionInAdapter: Int) {
        view.findViewById<TextView>(R.id.title).text = profession
        // A click passes the profession to onClick, which does nothing by default.
        view.title.setOnClickListener { onClick.invoke(profession) }
    }

    override fun getItem(): String {
        return profession
    }
}
