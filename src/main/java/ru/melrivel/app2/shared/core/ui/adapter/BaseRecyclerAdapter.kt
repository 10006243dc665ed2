/*
 * Generic RecyclerView adapter over BaseListItem values: each item's viewId doubles as the layout
 * to inflate, and binding hands the view back to the item to render. The list is changed in place,
 * with a DiffUtil dispatch or a single notify call reporting changes.
 */
package ru.melrivel.app2.shared.core.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

open class BaseRecyclerAdapter(data: List<BaseListItem>) :
    RecyclerView.Adapter<BaseRecyclerAdapter.BaseViewHolder>() {

    /**
     * A copy of the constructor list, so later edits don't touch the caller's list.
     */
    protected var dataset = data.toMutableList()


    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.renderItem(dataset[position])
    }


    /**
     * viewType is the item's viewId, used directly as a layout resource.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BaseViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(viewType, parent, false)
        )

    override fun getItemCount() = dataset.size

    override fun getItemViewType(position: Int): Int =
        dataset[position].viewId

    fun getItem(position: Int) =
        dataset[position]
            /**
             * The diff must be computed against the old contents before they are replaced, then
             * dispatched so RecyclerView animates the changes.
             */
            open fun replaceWithDiffUtil(items: List<BaseListItem>, enableAnimation:Boolean = true) {
        val result = DiffUtil.calculateDiff(DiffUtilCallback(dataset, items),enableAnimation)
        replaceElements(items)
        result.dispatchUpdatesTo(this)
    }

    fun getDataSet(): List<BaseListItem> {
        return dataset.toList()
    }

    /**
     * Sends no change notification; the view only updates after a notify call or a
     * replaceWithDiffUtil dispatch.
     */
    fun replaceElements(newElements: List<BaseListItem>) {
        dataset.clear()
        dataset.addAll(newElements)
    }

    fun clearElements() {
        dataset.clear()
    }

    fun getItemPosition(item: BaseListItem): Int {
        return dataset.indexOf(item)
    }

    fun replaceElementByPosition(item: BaseListItem, position: Int) {
        dataset[position] = item
        notifyItemChanged(position)
    }

    open inner class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        open fun renderItem(holderItem: BaseListItem) {
            holderItem.renderView(itemView, adapterPosition)
        }

    }
}
