/*
 * Static list row that inflates a fixed layout and binds no data; any two instances report equal
 * content, so Groupie never rebinds it.
 */
package ru.melrivel.app2.features.dranetra.ui.items

import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import ru.melrivel.app2.R

class DraneTraRecommendationsItem : Item<GroupieViewHolder>() {

    override fun getLayout() = R.layout.item_response_more_recommendatios

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {}

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is DraneTraRecommendationsItem
    }
}
