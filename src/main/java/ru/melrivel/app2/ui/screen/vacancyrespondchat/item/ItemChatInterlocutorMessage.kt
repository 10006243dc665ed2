/*
 * Bubble for messages from the other party. It uses the interlocutor layout and passes its
 * binding's views to the shared bindMessage, which sets the time and the text.
 */
package ru.melrivel.app2.ui.screen.vacancyrespondchat.item

import android.view.View
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.chat.DataChatMessage
import ru.melrivel.app2.databinding.ItemChatMessageInterlocutorBinding

internal class ItemChatInterlocutorMessage(data: DataChatMessage) : ChatMessageItem<ItemChatMessageInterlocutorBinding>(
    data
) {
    override fun bind(viewBinding: ItemChatMessageInterlocutorBinding, position: Int) {
        with(viewBinding) {
            // The title view gets the HH:mm send time, and message gets the message body.
            bindMessage(title, message)
        }
    }

    override fun getLayout() = R.layout.item_chat_message_interlocutor

    override fun initializeViewBinding(view: View): ItemChatMessageInterlocutorBinding {
        return ItemChatMessageInterlocutorBinding.bind(view)
    }
}
