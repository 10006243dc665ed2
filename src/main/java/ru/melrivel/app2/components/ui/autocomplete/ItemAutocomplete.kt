package ru.melrivel.app2.components.ui.autocomplete

import android.view.View
import ru.melrivel.app2.R
import ru.melrivel.app2.components.ui.autocomplete.base.FilterableBaseListItem
import ru.melrivel.app2.databinding.ItemAutocompleteBinding

/**
 * Dropdown row showing [titleMapFunc] of [value]; it matches a constraint the title contains,
 * ignoring case, and a tap on the title passes [value] to [onClickFunc].
 */
class ItemAutocomplete<T>(
    val value: T,
    val titleMapFunc: (T) -> String,
    val onClickFunc: (T) -> Unit
) : FilterableBaseListItem(
    R.layout.item_autocomplete,
    { constraint -> titleMapFunc(value).contains(constraint, ignoreCase = true) }
) {

    override fun renderView(view: View, position: Int) {
        with(ItemAutocompleteBinding.bind(view)) {
            title.text = titleMapFunc(value)
            title.setOnClickListener { onClickFunc(value) }
        }
    }

    override fun getItem(): T = value
}
