/*
 * Bubble for the user's own messages. It differs from the interlocutor bubble only in layout and
 * binding class, and fills the same two views through bindMessage.
 */
package ru.melrivel.app2.ui.screen.vacancyrespondchat.item

import android.view.View
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.chat.DataChatMessage
import ru.melrivel.app2.databinding.ItemChatMessageUserBinding

internal class ItemChatUserMessage(data: DataChatMessage) : ChatMessageItem<ItemChatMessageUserBinding>(
    data
) {
    override fun bind(viewBinding: ItemChatMessageUserBinding, position: Int) {
        with(viewBinding) {
            // As in the interlocutor item, title shows the send time.
            bindMessage(title, message)
        }
    }

    override fun getLayout() = R.layout.item_chat_message_user

    override fun initializeViewBinding(view: View): ItemChatMessageUserBinding {
        return ItemChatMessageUserBinding.bind(view)
    }
}
