/*
 * Attaches suggestions to an InstantAutoCompleteTextView by wrapping each data element in an
 * ItemAutocomplete that carries the title and click functions, handing them with maxItems to a
 * FilterableBaseRecyclerAdapter.
 */
package ru.melrivel.app2.components.ui.autocomplete.views

import ru.melrivel.app2.components.ui.autocomplete.ItemAutocomplete
import ru.melrivel.app2.components.ui.autocomplete.base.FilterableBaseRecyclerAdapter

fun <T> InstantAutoCompleteTextView.setupSuggestions(
    data: List<T>,
    titleMapFunc: (T) -> String,
    onClick: (T) -> Unit,
    maxItems: Int = 3
) {
    val items = data.map {
        ItemAutocomplete(
            value = it,
            titleMapFunc = titleMapFunc,
            onClickFunc = onClick
        )
    }
    (FilterableBaseRecyclerAdapter<ItemAutocomplete<T>>(items, maxItems)).also {
        setAdapter(it)
        it.notifyDataSetChanged()
    }
    // A tap on the view opens the dropdown directly.
    this.setOnClickListener { this.showDropDown() }
}
