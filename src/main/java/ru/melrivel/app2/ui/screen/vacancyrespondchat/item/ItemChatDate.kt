/*
 * One date header row in the chat list. It shows a string formatted elsewhere, takes its id from
 * that string's hash, and counts as the same content whenever the strings are equal.
 */
package ru.melrivel.app2.ui.screen.vacancyrespondchat.item

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.melrivel.app2.R
import ru.melrivel.app2.databinding.ItemChatDateBinding

internal class ItemChatDate(val date: String) : BindableItem<ItemChatDateBinding>(date.hashCode().toLong()) {

    override fun bind(viewBinding: ItemChatDateBinding, position: Int) {
        viewBinding.text.text = date
    }

    override fun getLayout() = R.layout.item_chat_date

    /**
     * Since the id also comes from the string, equal dates produce both the same id and the same
     * content.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is ItemChatDate && other.date == date
    }

    override fun initializeViewBinding(view: View): ItemChatDateBinding {
        return ItemChatDateBinding.bind(view)
    }
}
