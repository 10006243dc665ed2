package app.ui.items2

import C9.h_2
import C9.i_2

/**
 * Matches any other EmptyItem, so two instances always count as the same item.
 */
class EmptyItem : i_2<h_2>() {
    override fun g(): Int = R.layout.item_empty_screen
    override fun j(other: i_2<*>): Boolean = other is EmptyItem
    /**
     * The layout has nothing to bind.
     */
    override fun c(viewHolder: h_2, position: Int) {}
}
