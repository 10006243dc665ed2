package app.ui.base

import androidx.viewbinding.ViewBinding
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.GroupieViewHolder

/** A Groupie list row of any kind. */
typealias ListItem = Item<*>

/** The holder of a view-binding row. */
typealias BindableHolder<T> = GroupieViewHolder<T>

/** The holder of a plain row. */
typealias ItemHolder = com.xwray.groupie.GroupieViewHolder

typealias GroupAdapter<VH> = com.xwray.groupie.GroupAdapter<VH>

typealias Group = com.xwray.groupie.Group

/** What a group tells when its items change. */
typealias ItemChangeNotifier = com.xwray.groupie.GroupDataObserver

/**
 * Groupie's view-binding row under the names the rows of this package use: [isSameItem] and
 * [isContentSame] drive the list diff, [detach] runs each time the row leaves the window.
 */
abstract class BindableItem : com.xwray.groupie.viewbinding.BindableItem<ViewBinding> {

    constructor() : super()

    constructor(id: Long) : super(id)

    open fun isSameItem(other: ListItem): Boolean = super.isSameAs(other)

    open fun isContentSame(other: ListItem): Boolean = super.hasSameContentAs(other)

    open fun detach(viewHolder: BindableHolder<*>) {}

    override fun isSameAs(other: Item<*>): Boolean = isSameItem(other)

    override fun hasSameContentAs(other: Item<*>): Boolean = isContentSame(other)

    override fun onViewDetachedFromWindow(viewHolder: GroupieViewHolder<ViewBinding>) {
        super.onViewDetachedFromWindow(viewHolder)
        detach(viewHolder)
    }
}
