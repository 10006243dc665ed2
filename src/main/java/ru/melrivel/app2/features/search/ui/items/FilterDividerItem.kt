/*
 * Draws a static divider from its layout in the filter list; bind is empty because the row carries
 * no data or listeners.
 */
package ru.melrivel.app2.features.search.ui.items

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import ru.melrivel.app2.R

class FilterDividerItem : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {}

    override fun getLayout(): Int = R.layout.item_filter_divider
}
