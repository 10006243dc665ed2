/*
 * Tells DiffUtil how two BaseListItem lists differ, matching rows by viewId and comparing their
 * contents by equality.
 */
package ru.melrivel.app2.shared.adapter

import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem
import androidx.recyclerview.widget.DiffUtil

class DiffUtilCallback(
    private val oldList: List<BaseListItem>, private val newList: List<BaseListItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        // Two items with the same viewId are matched as one row even when their data differ;
        // areContentsTheSame then marks that row as changed.
        return oldList[oldPosition].viewId == newList[newPosition].viewId
    }

    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        return oldList[oldPosition] == newList[newPosition]
    }
}
