/*
 * Wires a list into a NoFilterInstantAutoCompleteTextView. Each item is wrapped with its title and
 * click functions and handed to the adapter, and the dropdown opens on focus or on click.
 */
@file:JvmName("NoFilterInstantAutoCompleteTextViewKt")

package ru.melrivel.app2.components.ui.autocomplete.views

import ru.melrivel.app2.components.ui.autocomplete.ItemAutocomplete
import ru.melrivel.app2.components.ui.autocomplete.NoFilterableBaseRecyclerAdapter

/**
 * Set dropdownItems for filtered AutoCompleteTextView
 * which filtered without additional requirement
 */
fun <T> NoFilterInstantAutoCompleteTextView.setupSuggestions(
    data: List<T>,
    titleMapFunc: (T) -> String,
    maxItems: Int? = null,
    onClick: (T) -> Unit
) {
    val items = data.map { ItemAutocomplete(it, titleMapFunc, onClick) }

    this.setAdapter(
        NoFilterableBaseRecyclerAdapter(
            items,
            maxItems
        )
    )

    this.setOnFocusChangeListener { _, focused ->
        if (focused) {
            this.showDropDown()
        }
    }

    // The focus listener misses taps on an already focused field, so clicks open the list too.
    this.setOnClickListener {
        this.showDropDown()
    }

    if (data.isEmpty()) {
        dismissDropDown()
    }
}
