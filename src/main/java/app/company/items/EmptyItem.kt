/*
 * A placeholder list row that inflates an empty header layout and binds no data.
 */
package app.company.items

import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/**
 * Пустой элемент для заглушки
 */
class EmptyItem : Item<GroupieViewHolder>() {

    override fun getLayout(): Int = R.layout.list_item_empty_header

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

    }
}
