package app.company.items

import com.xwray.groupie.GroupieViewHolder as ItemHolder
import com.xwray.groupie.Item as ListItem

/**
 * Пустой элемент для заглушки
 */
class EmptyItem : ListItem<ItemHolder>() {

    override fun getLayout(): Int = R.layout.list_item_empty_header

    /**
     * There is nothing to bind. The layout alone acts as the placeholder.
     */
    override fun bind(viewHolder: ItemHolder, position: Int) {

    }
}
