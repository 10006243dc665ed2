package app.company.items

import app.ui.items.ItemHolder
import app.ui.items.ListItem

/**
 * Пустой элемент для заглушки
 */
class EmptyItem : ListItem<ItemHolder>() {

    override val layoutId: Int
        get() = R.layout.list_item_empty_header

    /**
     * There is nothing to bind. The layout alone acts as the placeholder.
     */
    override fun bind(viewHolder: ItemHolder, position: Int) {

    }
}
