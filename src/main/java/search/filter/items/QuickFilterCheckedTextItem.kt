package search.filter.items

import android.content.Context
import app.filter3.Status2
import filteritems.FilterItemViewModel

/**
 * The quick filter chips' form of BaseCheckedTextFilterItem: each chip names its own view model
 * type and reads its value untyped, and its text comes from getTitle.
 */
abstract class QuickFilterCheckedTextItem(
    filter: Status2,
    onFilterChanged: (Status2) -> Unit
) : BaseCheckedTextFilterItem<Any?, FilterItemViewModel<Any?>>(filter, onFilterChanged) {

    abstract fun getTitle(context: Context, selected: Boolean, value: Any?): String

    override fun getText(context: Context, isChecked: Boolean, item: Any?): String =
        getTitle(context, isChecked, item)
}
