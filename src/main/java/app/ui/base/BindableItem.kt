package app.ui.base

import androidx.viewbinding.ViewBinding
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.GroupieViewHolder

/**
 * Groupie's view-binding row under the names the rows of this package use: [isSameItem] and
 * [isContentSame] drive the list diff, [detach] runs each time the row leaves the window.
 */
abstract class BindableItem : com.xwray.groupie.viewbinding.BindableItem<ViewBinding> {

    constructor() : super()

    constructor(id: Long) : super(id)

    open fun isSameItem(other: Item<*>): Boolean = super.isSameAs(other)

    open fun isContentSame(other: Item<*>): Boolean = super.hasSameContentAs(other)

    open fun detach(viewHolder: GroupieViewHolder<*>) {}

    override fun isSameAs(other: Item<*>): Boolean = isSameItem(other)

    override fun hasSameContentAs(other: Item<*>): Boolean = isContentSame(other)

    override fun onViewDetachedFromWindow(viewHolder: GroupieViewHolder<ViewBinding>) {
        super.onViewDetachedFromWindow(viewHolder)
        detach(viewHolder)
    }
}
