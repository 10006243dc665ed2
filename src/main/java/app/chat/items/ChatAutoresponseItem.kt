/*
 * Renders a chat message that may carry autoresponse data. The base item's bind fills in title and
 * message first. An extra block is shown only when autoresponse data exists. Tapping the row then
 * logs an analytics event, passes the message id to onClick and opens the redirect address, in
 * that order.
 */
package app.chat.items

import android.view.View
import androidx.core.view.isVisible
import app.analytics.AnalyticsTracker
import app.chat.R
import app.chat.databinding.ItemChatAutoresponseBinding
import app.chat2.ChatMessageData
import org.koin.core.component.KoinComponent
import ru.melrivel.app2.features.chat.ui.item.ChatMessageItem

class ChatAutoresponseItem(
    private val data: ChatMessageData,
    private val analyticWrapper: AnalyticsTracker,
    private val onClick: (Int) -> Unit,
) : ChatMessageItem<ItemChatAutoresponseBinding>(data, analyticWrapper), KoinComponent {

    override fun getLayout(): Int = R.layout.item_chat_autoresponse

    override fun bind(viewBinding: ItemChatAutoresponseBinding, position: Int) {
        with(viewBinding) {
            bind(title, message)
            val autoresponse = data.chatMessage.autresponseData
            val isVisibleAutoresponse = autoresponse != null
            // Visibility is set on every bind, so a recycled view that last showed an autoresponse
            // hides the block again.
            llAutoresponse.isVisible = isVisibleAutoresponse
            if (isVisibleAutoresponse) {
                val resources = root.resources
                // The autoresponse's resume position is formatted into the string resource.
                autoresponseText.text = resources.getString(
                    R.string.chat_message_item_autoresponse_text,
                    autoresponse?.resumePosition,
                )
                autoresponseButton.text = resources.getString(
                    R.string.chat_message_item_read_more_button,
                )
                root.setOnClickListener {
                    analyticWrapper.trackEvent(BannerAnalyticEvent.AUTORESPONSE())
                    onClick(data.chatMessage.id)
                    openLink(it.context, autoresponse?.redirectAddress)

                }
            } else {
                // Without clearing the listener, a recycled row would keep an earlier message's
                // click handler.
                root.setOnClickListener(null)
            }
        }
    }

    override fun initializeViewBinding(view: View): ItemChatAutoresponseBinding {
        return ItemChatAutoresponseBinding.bind(view)
    }
}
