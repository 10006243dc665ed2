package app.ui.items

import androidx.viewbinding.ViewBinding
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.GroupieViewHolder

/**
 * Groupie's view-binding row under the names the rows of this package use: the row's layout is
 * [layoutRes], [bindView] fills it, [isSameItem] and [isContentSame] drive the list diff and
 * [onViewRecycled] runs when the row's holder is recycled.
 */
abstract class BindableItem : com.xwray.groupie.viewbinding.BindableItem<ViewBinding> {

    constructor() : super()

    constructor(id: Long) : super(id)

    abstract val layoutRes: Int

    abstract fun bindView(viewBinding: ViewBinding, position: Int)

    open fun isSameItem(other: Item<*>): Boolean = super.isSameAs(other)

    open fun isContentSame(other: Item<*>): Boolean = super.hasSameContentAs(other)

    open fun onViewRecycled(holder: com.xwray.groupie.GroupieViewHolder) {}

    override fun getLayout(): Int = layoutRes

    override fun bind(viewBinding: ViewBinding, position: Int) = bindView(viewBinding, position)

    override fun isSameAs(other: Item<*>): Boolean = isSameItem(other)

    override fun hasSameContentAs(other: Item<*>): Boolean = isContentSame(other)

    override fun unbind(viewHolder: GroupieViewHolder<ViewBinding>) {
        super.unbind(viewHolder)
        onViewRecycled(viewHolder)
    }
}
