/*
 * Serves filtered autocomplete rows to a list view. inputItems stays the full source, dataSet
 * holds the current subset, and the filter's published results replace dataSet and notify the
 * view. Each row draws itself through a view holder kept in the row view's tag, so a recycled view
 * reuses its holder. View types are the distinct row layouts of inputItems, worked out once at
 * construction.
 */
package ru.melrivel.app2.components.ui.autocomplete.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import ru.melrivel.app2.R

/**
 * Dropdown adapter that keeps the items whose filter matches the typed constraint, at most
 * [maxCount] of them; an empty constraint keeps every item.
 */
class FilterableBaseRecyclerAdapter<T : FilterableBaseListItem>(
    val inputItems: List<T> = mutableListOf(),
    val maxCount: Int? = null
) : BaseAdapter(), Filterable {

    /**
     * Starts as a copy of every input item; only publishResults replaces it.
     */
    private var dataSet: MutableList<T> = inputItems.toMutableList()

    /**
     * dataSet only ever holds entries of inputItems, so each row's layout is found in this list.
     */
    private val viewTypes: List<Int> = inputItems.map { it.viewId }.distinct()

    override fun getItem(position: Int): T = dataSet[position]

    override fun getItemId(position: Int): Long = dataSet[position].viewId.toLong()

    /**
     * Caps the reported count without trimming dataSet: with 10 items and maxCount 3 the view sees
     * 3, and a null maxCount falls back to the full count.
     */
    override fun getCount(): Int = dataSet.count().coerceAtMost(maxCount ?: dataSet.count())

    /**
     * Kept at least 1, so an empty input list still reports a usable type count.
     */
    override fun getViewTypeCount(): Int = viewTypes.size.coerceAtLeast(1)

    override fun getItemViewType(position: Int): Int = viewTypes.indexOf(dataSet[position].viewId)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: BaseViewHolder
        if (convertView == null) {
            view = LayoutInflater.from(parent.context).inflate(dataSet[position].viewId, parent, false)
            holder = BaseViewHolder(view)
            view.setTag(R.id.VIEW_HOLDER, holder)
        } else {
            view = convertView
            // Recycled views are matched by getItemViewType, so the holder in this tag came from a
            // view with the same layout.
            holder = view.getTag(R.id.VIEW_HOLDER) as BaseViewHolder
        }
        holder.renderItem(dataSet[position], position)
        return view
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // A null or empty constraint keeps every input item, in order.
                val filteredList = if (constraint.isNullOrEmpty()) {
                    inputItems.toList()
                } else {
                    inputItems.filter { it.filter(constraint.toString()) }
                }
                // Trimmed to maxCount here as well, so the result count agrees with getCount.
                val list = maxCount?.let { filteredList.take(it) } ?: filteredList
                return FilterResults().apply {
                    values = list
                    count = list.size
                }
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // A missing or non-list value leaves an empty list rather than throwing.
                dataSet = (results?.values as? List<T>).orEmpty().toMutableList()
                notifyDataSetChanged()
            }
        }
    }

    open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        open fun renderItem(holderItem: FilterableBaseListItem, position: Int) {
            holderItem.renderView(itemView, position)
        }
    }
}
