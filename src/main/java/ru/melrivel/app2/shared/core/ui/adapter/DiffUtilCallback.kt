/*
 * Tells DiffUtil how two BaseListItem lists differ.
 */
package ru.melrivel.app2.shared.core.ui.adapter

import androidx.recyclerview.widget.DiffUtil

class DiffUtilCallback(
    private var oldList: List<BaseListItem>,
    private var newList: List<BaseListItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    /**
     * Items count as the same when their viewId (layout) matches, so any two items sharing a
     * layout may be matched.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldList[oldItemPosition].viewId == newList[newItemPosition].viewId

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldList[oldItemPosition] == newList[newItemPosition]


}
