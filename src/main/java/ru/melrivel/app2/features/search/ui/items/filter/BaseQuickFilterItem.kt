/*
 * A quick-filter toggle button. Each observed value is turned into a label and a checked state
 * through the subclass's isFilterSet and getLabel. A click calls onSelectionChanged with the
 * inverted state, then reports the item's QuickFilter to onFilterClick. The item view must be an
 * AppCompatCheckedTextView, or the casts throw.
 */
package ru.melrivel.app2.features.search.ui.items.filter

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatCheckedTextView
import lz.QuickFilter
import r10.QuickFilterViewModel
import ru.melrivel.app2.R
import com.xwray.groupie.GroupieViewHolder

abstract class BaseQuickFilterItem<V, VM : QuickFilterViewModel<V>>(
    private val filter: QuickFilter,
    private val onFilterClick: (filter: QuickFilter) -> Unit
) : BaseFilterItem<V, VM>() {

    abstract fun getLabel(context: Context, isSet: Boolean, data: V?): String

    abstract fun isFilterSet(data: V?): Boolean

    override fun bindData(holder: GroupieViewHolder, data: V?) {
        val isChecked = isFilterSet(data)
        val button = holder.itemView as AppCompatCheckedTextView
        val context = button.context
        button.text = getLabel(context, isChecked, data)
        button.isChecked = isChecked
    }

    override fun bind(holder: GroupieViewHolder, position: Int) {
        super.bind(holder, position)
        (holder.itemView as AppCompatCheckedTextView).apply {
            setOnClickListener {
                // The argument is the opposite of the current checked state. The button's own
                // checked state is set only in bindData, when the next value arrives.
                onSelectionChanged(!isChecked)
                onFilterClick.invoke(filter)
            }
        }
    }

    override fun getLayoutId() = R.layout.item_quick_filter_button

    override fun unbind(viewHolder: GroupieViewHolder) {
        super.unbind(viewHolder)
        // Clears the click listener on the view with id btnQuickFilter, if the layout has one.
        viewHolder.itemView.findViewById<View>(R.id.btnQuickFilter)?.setOnClickListener(null)
    }

    /**
     * Does nothing by default, so subclasses override it only when they act on the new selection.
     */
    open fun onSelectionChanged(isSelected: Boolean) {}
}
