package app.subscription.ui

import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import ru.melrivel.app2.R

/**
 * A subscription row's placeholder, shown while the first page loads; its layout alone draws it.
 */
class PlaceholderItem : Item<GroupieViewHolder>() {
    override fun getLayout(): Int = R.layout.item_subscription_shimmer

    override fun bind(viewHolder: GroupieViewHolder, position: Int) = Unit
}
