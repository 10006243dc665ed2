package app.ui.items2

import com.xwray.groupie.GroupieViewHolder as h_2
import com.xwray.groupie.Item as i_2

/**
 * Matches any other EmptyItem, so two instances always count as the same item.
 */
class EmptyItem : i_2<h_2>() {
    override fun getLayout(): Int = R.layout.item_empty_screen
    override fun isSameAs(other: i_2<*>): Boolean = other is EmptyItem
    /**
     * The layout has nothing to bind.
     */
    override fun bind(viewHolder: h_2, position: Int) {}
}
