package ru.melrivel.app2.shared.core.ui.adapter.paged

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem

/**
 * Paged-list counterpart of [ru.melrivel.app2.shared.core.ui.adapter.DiffUtilCallback]: items
 * match by view type and are diffed by equals.
 */
class BaseListItemDiffUtilsCallback : DiffUtil.ItemCallback<BaseListItem>() {

    override fun areItemsTheSame(oldItem: BaseListItem, newItem: BaseListItem): Boolean =
        oldItem.viewId == newItem.viewId

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: BaseListItem, newItem: BaseListItem): Boolean =
        oldItem == newItem
}
