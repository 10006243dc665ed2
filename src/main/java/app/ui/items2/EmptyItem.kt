/*
 * A Groupie row that shows the empty-screen layout; any two EmptyItems count as the same item, and
 * binding does nothing.
 */
package app.ui.items2

import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class EmptyItem : Item<GroupieViewHolder>() {
    override fun getLayout(): Int = R.layout.item_empty_screen
    override fun isSameAs(other: Item<*>): Boolean = other is EmptyItem
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {}
}
