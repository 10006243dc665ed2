/*
 * Wraps one key/value entry as an autocomplete row that shows the entry's value, matches a query
 * against that value and hands the whole entry back on click.
 */
package ru.melrivel.app2.ui.screen.vacancy_respond_no_cv.item

import android.view.View
import android.widget.TextView
import ru.melrivel.app2.R
import ru.melrivel.app2.components.ui.autocomplete.base.FilterableBaseListItem

/**
 * The filter checks only the value, ignoring letter case, so a query "ab" matches a value "xABy";
 * the key is never searched.
 */
class ItemExperienceLevelAutocomplete(
    private val experienceLevel: Map.Entry<String, String>,
    private val onClick:(Map.Entry<String, String>)-> Unit = {}
): FilterableBaseListItem(
    R.layout.item_autocomplete,
    filter = { value -> experienceLevel.value.contains(value, true) }
) {
    override fun getItem(): Map.Entry<String, String> =
        experienceLevel
    override fun renderView(view: View, positionInAdapter: Int) {
        view.findViewById<TextView>(R.id.title).apply {
            text = experienceLevel.value
        }
        // The listener is on the title view only, so the callback sees the full entry, key
        // included.
        view.findViewById<TextView>(R.id.title).setOnClickListener {
            onClick.invoke(experienceLevel)
        }
    }
}
