package recycler

import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/**
 * A Groupie row that also follows its view on screen: onResume when the view is attached to the
 * window, onPause when it is detached, onRecycled when the holder is unbound for reuse.
 */
abstract class ListItem<VH : GroupieViewHolder> : Item<VH> {

    constructor() : super()

    constructor(id: Long) : super(id)

    override fun onViewAttachedToWindow(viewHolder: VH) {
        super.onViewAttachedToWindow(viewHolder)
        onResume(viewHolder)
    }

    override fun onViewDetachedFromWindow(viewHolder: VH) {
        onPause(viewHolder)
        super.onViewDetachedFromWindow(viewHolder)
    }

    override fun unbind(viewHolder: VH) {
        onRecycled(viewHolder)
        super.unbind(viewHolder)
    }

    /** Rows that react to being shown override it; a plain row needs nothing here. */
    open fun onResume(viewHolder: VH) = Unit

    open fun onPause(viewHolder: VH) = Unit

    open fun onRecycled(viewHolder: VH) = Unit
}
