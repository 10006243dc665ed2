package ru.melrivel.app2.components.ui.autocomplete.base

import android.view.View
import androidx.annotation.LayoutRes

/**
 * Row of an autocomplete dropdown: [viewId] is the row layout, [filter] tells whether the row
 * matches the typed constraint.
 */
abstract class FilterableBaseListItem(
    @LayoutRes val viewId: Int,
    val filter: (String) -> Boolean
) {

    abstract fun renderView(view: View, position: Int)

    abstract fun getItem(): Any?
}
