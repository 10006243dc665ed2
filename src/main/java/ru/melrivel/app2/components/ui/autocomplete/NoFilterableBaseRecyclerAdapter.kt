/*
 * Supplies rows to a Filterable list widget from FilterableBaseListItem entries, each drawing
 * itself into a layout inflated from its own viewId. The Filter never matches on the typed text:
 * empty text restores all input items, and any other text keeps the first maxCount of them.
 * publishResults swaps that result into dataSet, which every getter and getView read.
 */
package ru.melrivel.app2.components.ui.autocomplete

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import ru.melrivel.app2.R
import ru.melrivel.app2.components.ui.autocomplete.base.FilterableBaseListItem

class NoFilterableBaseRecyclerAdapter(
    val inputItems: List<FilterableBaseListItem> = mutableListOf(),
    val maxCount: Int? = null
) : BaseAdapter(), Filterable {
    
    private var dataSet: MutableList<FilterableBaseListItem> = inputItems.toMutableList()

    /**
     * Built once from inputItems, so each distinct layout id keeps a stable index; dataSet only
     * ever holds items taken from inputItems, so every row's layout is found here.
     */
    private val viewTypes: List<Int> = inputItems.map { it.viewId }.distinct()

    override fun getItem(position: Int): FilterableBaseListItem {
        return dataSet[position]
    }

    override fun getItemId(position: Int): Long {
        return dataSet[position].viewId.toLong()
    }

    /**
     * With maxCount 5 and 8 items, 5 rows show; a null maxCount shows all.
     */
    override fun getCount(): Int = dataSet.count().coerceAtMost(maxCount ?: dataSet.count())

    /**
     * ListView rejects a view type count below one, which an empty inputItems would otherwise
     * give.
     */
    override fun getViewTypeCount(): Int = viewTypes.size.coerceAtLeast(1)

    /**
     * The index of the layout resource id serves as the view type, so a recycled convertView always
     * comes from the same layout as the item at this position.
     */
    override fun getItemViewType(position: Int): Int {
        return viewTypes.indexOf(dataSet[position].viewId)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: BaseViewHolder
        if (convertView == null) {
            // The row's own layout is inflated here; recycling by view type keeps a reused
            // convertView on that same layout.
            view = LayoutInflater.from(parent.context).inflate(dataSet[position].viewId, parent, false)
            holder = BaseViewHolder(view)
            view.setTag(R.id.VIEW_HOLDER, holder)
        } else {
            view = convertView
            holder = view.getTag(R.id.VIEW_HOLDER) as BaseViewHolder
        }
        holder.renderItem(dataSet[position], position)
        return view
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filteredList = inputItems.toList()
                val filterResults = FilterResults()
                if (constraint.isNullOrEmpty()) {
                    filterResults.values = filteredList
                    filterResults.count = filteredList.count()
                } else {
                    // Any non-empty text yields the first maxCount items whatever they contain,
                    // e.g. 3 of 10 for maxCount 3.
                    val list = maxCount?.let { filteredList.take(it) } ?: filteredList
                    filterResults.values = list
                    filterResults.count = list.size
                }
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // A fresh mutable copy replaces dataSet before the redraw.
                dataSet = (results?.values as List<FilterableBaseListItem>).toMutableList()
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Keeps only itemView; the item draws itself through renderView.
     */
    open inner class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        open fun renderItem(holderItem: FilterableBaseListItem, position: Int) {
            holderItem.renderView(itemView, position)
        }

    }
}
