/*
 * Adapts a Groupie Item to BaseListItem, using the item's layout. renderView makes a Groupie
 * holder for the view, binds the item and keeps the holder so unbind can release it; equality
 * compares content against another Item.
 */
package ru.melrivel.app2.shared.list.items.vm

import android.view.View
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem

/**
 * Обёртка-реализация элемента списка
 *  и элемент Groupie в одном флаконе
 */
internal class BaseListItemWrapper(
    private val item: Item
) : BaseListItem(item.layout) {

    private var viewHolder: GroupieViewHolder? = null

    override fun renderView(view: View, positionInAdapter: Int) {
        val holder = item.createViewHolder(view)
        item.bind(holder, positionInAdapter)
        viewHolder = holder
    }

    override fun unbind(view: View) {
        super.unbind(view)
        // Before the first renderView no holder exists, so unbind only runs the base logic.
        viewHolder?.let {
            item.unbind(it)
        }
    }

    override fun getItem(): Any {
        return item
    }

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is Item) {
            return false
        }
        return item.hasSameContentAs(other)
    }
}
