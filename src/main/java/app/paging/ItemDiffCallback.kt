/*
 * Compares `ListItem`s by calling the new item's `isSameItem` for identity and its
 * `isContentsEqual` for contents, with the old item as the argument. Casting any other type fails
 * with ClassCastException.
 */
package app.paging

import androidx.recyclerview.widget.DiffUtil
import groups.ListItem

class ItemDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        val oldMessage = oldItem as ListItem<*>
        val newMessage = newItem as ListItem<*>
        return newMessage.isSameItem(oldMessage)
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        val oldMessage = oldItem as ListItem<*>
        val newMessage = newItem as ListItem<*>
        return newMessage.isContentsEqual(oldMessage)
    }
}
