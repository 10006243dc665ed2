/*
 * Displays a plain chat message by passing its title and message views to the base item's bind. It
 * adds no click handling or extra views beyond its own layout and binding.
 */
package app.chat.items

import android.view.View
import app.analytics.AnalyticsTracker
import app.chat.R
import app.chat.databinding.ItemChatSimpleMessageBinding
import app.chat2.ChatMessageData
import ru.melrivel.app2.features.chat.ui.item.ChatMessageItem

class ChatSimpleMessageItem(
    data: ChatMessageData,
    tracker: AnalyticsTracker,
) : ChatMessageItem<ItemChatSimpleMessageBinding>(data, tracker) {

    override fun getLayout(): Int = R.layout.item_chat_simple_message

    override fun bind(viewBinding: ItemChatSimpleMessageBinding, position: Int) {
        with(viewBinding) {
            bind(title, message)
        }
    }

    override fun initializeViewBinding(view: View): ItemChatSimpleMessageBinding {
        return ItemChatSimpleMessageBinding.bind(view)
    }
}
