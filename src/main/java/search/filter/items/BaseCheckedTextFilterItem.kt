/*
 * Base item for a checkable text chip in the filter list, generic over the value type and its
 * filter view model. Subclasses derive, from the observed value, whether the chip is checked and
 * what text it shows; bindItem applies both on each change. A click toggles the view, reports the
 * new state to onSelectionChanged and then passes the item's Status2 filter to onFilterChanged.
 */
package search.filter.items

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatCheckedTextView
import app.filter3.Status2
import filteritems.FilterItemViewModel
import com.xwray.groupie.GroupieViewHolder

abstract class BaseCheckedTextFilterItem<V, VM : FilterItemViewModel<V>>(
    val filter: Status2,
    val onFilterChanged: Function1<Status2, Unit>
) : BaseObservedItem<V, VM>() {

    override fun getLayout(): Int = R.layout.item_filter

    abstract fun isChecked(item: V?): Boolean

    abstract fun getText(context: Context, isChecked: Boolean, item: V?): String

    open fun onSelectionChanged(isSelected: Boolean) {}

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        super.bind(viewHolder, position)
        // The layout's root view must itself be an AppCompatCheckedTextView; any other root makes
        // this cast throw.
        val checkedTextView = viewHolder.itemView as AppCompatCheckedTextView
        // The toggled state goes to onSelectionChanged, then the chip's filter to onFilterChanged.
        checkedTextView.setOnClickListener {
            checkedTextView.toggle()
            onSelectionChanged(checkedTextView.isChecked)
            onFilterChanged(filter)
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder) {
        super.unbind(viewHolder)
        viewHolder.itemView.findViewById<View?>(R.id.root)?.setOnClickListener(null)
    }

    override fun bindItem(viewHolder: GroupieViewHolder, value: V?) {
        // The checked state is computed once and used for both the text and the check mark, so the
        // two always agree.
        val checked = isChecked(value)
        val itemTextView = viewHolder.itemView as AppCompatCheckedTextView
        val context = itemTextView.context
        itemTextView.text = getText(context, checked, value)

        itemTextView.isChecked = checked
    }
}
