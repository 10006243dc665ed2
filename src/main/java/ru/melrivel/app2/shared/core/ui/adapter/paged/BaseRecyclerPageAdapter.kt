/*
 * Shows paged BaseListItem objects in a RecyclerView, where each item supplies its own layout and
 * draws itself. getItemViewType returns the item's viewId, onCreateViewHolder inflates that id as
 * a layout, and binding hands the view and position back to the item.
 */
package ru.melrivel.app2.shared.core.ui.adapter.paged

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView

import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem

open class BaseRecyclerPageAdapter(var limit: Int? = null) :
    PagedListAdapter<BaseListItem, BaseRecyclerPageAdapter.BaseViewHolder>(BaseListItemDiffUtilsCallback()) {

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        getItem(position)?.let {
            holder.renderItem(it)
        }
    }

    /**
     * viewType here is the layout resource id returned by getItemViewType, so each distinct viewId
     * gets its own inflated layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(viewType, parent, false)
            .run { BaseViewHolder(this) }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position)?.viewId!!
    }

    override fun getItemCount(): Int {
        // Caps the shown count at limit; for example, limit 5 with 20 items shows 5, with 3 items
        // shows 3, and a null limit shows all.
        if (limit != null && limit!! <= super.getItemCount()) {
            return limit!!
        }
        return super.getItemCount()
    }

    inner class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun renderItem(holderItem: BaseListItem) {
            holderItem.renderView(itemView, adapterPosition)
        }
    }
}
