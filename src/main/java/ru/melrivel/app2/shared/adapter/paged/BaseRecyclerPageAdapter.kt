/*
 * Paged RecyclerView adapter in which each BaseListItem renders itself. The item's viewId serves
 * as both the view type and the layout to inflate. Binding hands the item its view and position,
 * and recycling lets it unbind. An optional limit caps the row count.
 */
package ru.melrivel.app2.shared.adapter.paged

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem
import ru.melrivel.app2.shared.core.ui.adapter.paged.BaseListItemDiffUtilsCallback

@Deprecated("Must use groupie's adapter")
open class BaseRecyclerPageAdapter(
    var limit: Int? = null,
) : PagedListAdapter<BaseListItem, BaseRecyclerPageAdapter.BaseViewHolder>(BaseListItemDiffUtilsCallback()) {

    override fun getItem(position: Int): BaseListItem? {
        return super.getItem(position)
    }

    /**
     * viewType is the layout resource returned by getItemViewType, so each distinct viewId
     * inflates its own layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return BaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        getItem(position)?.let { holder.renderItem(it) }
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        // adapterPosition is negative when the holder no longer maps to an item, and unbinding is
        // skipped in that case.
        if (holder.adapterPosition >= 0) {
            getItem(holder.adapterPosition)?.let { holder.unbind(it) }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null item, such as an unloaded paging placeholder, throws IllegalStateException here.
        return checkNotNull(getItem(position)?.viewId)
    }

    /**
     * With limit 5, twelve items show 5 rows and three items show 3.
     */
    override fun getItemCount(): Int = when {
        limit == null -> super.getItemCount()
        limit!! <= super.getItemCount() -> limit!!
        else -> super.getItemCount()
    }

    @Deprecated("Must use groupie")
    inner class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun renderItem(holderItem: BaseListItem) {
            holderItem.renderView(itemView, adapterPosition)
        }

        fun unbind(holderItem: BaseListItem) {
            holderItem.unbind(itemView)
        }
    }
}
