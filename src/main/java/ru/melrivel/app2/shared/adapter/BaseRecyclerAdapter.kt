/*
 * Backs a RecyclerView with a mutable list of BaseListItem. Each item's viewId serves as both the
 * view type and the layout to inflate, and each item draws itself into its holder's view. The list
 * is replaced either wholesale or through a DiffUtil pass that works out the changes before the
 * contents are swapped.
 */
package ru.melrivel.app2.shared.adapter

import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

@Deprecated(message = "Must use groupie adapter")
open class BaseRecyclerAdapter(
    data: List<BaseListItem>
) : RecyclerView.Adapter<BaseRecyclerAdapter.BaseViewHolder>() {

    /**
     * Holds the caller's items in a fresh mutable copy, and every read and edit below goes through
     * it.
     */
    var dataset: MutableList<BaseListItem> = data.toMutableList()

    override fun getItemViewType(position: Int): Int {
        return dataset[position].viewId
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The view type is the layout resource id of the item
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)

        return BaseViewHolder(view)
    }

    override fun getItemCount() = dataset.size

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.renderItem(dataset[position])
    }

    open fun replaceWithDiffUtil(items: List<BaseListItem>, enableAnimation: Boolean = true) {
        // The callback holds this same list, so the diff must be computed before replaceElements
        // clears it; dispatching then replays the changes onto the new contents.
        val result = DiffUtil.calculateDiff(DiffUtilCallback(dataset, items), enableAnimation)
        replaceElements(items)
        result.dispatchUpdatesTo(this)
    }

    fun replaceElementByPosition(item: BaseListItem, position: Int) {
        dataset[position] = item
        notifyItemChanged(position)
    }

    /**
     * Swaps the contents without notifying the adapter, so callers other than replaceWithDiffUtil
     * must notify it themselves.
     */
    fun replaceElements(newElements: List<BaseListItem>) {
        clearElements()
        dataset.addAll(newElements)
    }

    fun clearElements() {
        dataset.clear()
    }

    /**
     * Returns a snapshot copy, so later edits to the adapter do not show up in it.
     */
    val dataSet: List<BaseListItem>
        get() = dataset.toList()

    fun getItem(position: Int): BaseListItem = dataset[position]

    /**
     * Returns -1 when the item is absent.
     */
    fun getItemPosition(item: BaseListItem): Int = dataset.indexOf(item)

    @Deprecated(message = "Must use groupie adapter's ViewHolder")
    open inner class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        open fun renderItem(holderItem: BaseListItem) {
            holderItem.renderView(itemView, adapterPosition)
        }
    }
}
