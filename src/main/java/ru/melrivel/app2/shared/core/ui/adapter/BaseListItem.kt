package ru.melrivel.app2.shared.core.ui.adapter

import android.view.View

/**
 * An item of [BaseRecyclerAdapter] and the paged adapters: it renders itself into the view inflated
 * from its layout, and that layout id is also its view type ([viewId]).
 */
abstract class BaseListItem(val layoutId: Int) {

    /**
     * View type of the item in the adapters; it is the layout they inflate for it.
     */
    val viewId: Int get() = layoutId

    abstract fun renderView(view: View, positionInAdapter: Int)

    /**
     * Called when the holder of this item is recycled; items that keep listeners or state in the
     * view release them here.
     */
    open fun unbind(view: View) = Unit

    abstract fun getItem(): Any
}
