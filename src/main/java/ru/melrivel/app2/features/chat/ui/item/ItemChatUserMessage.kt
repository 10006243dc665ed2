/*
 * Renders a user's chat message as a list row. The title and message are bound by the base
 * ChatMessageItem, and an autoresponse block is added when the message carries one. bind casts the
 * binding it receives to the type built by createViewBinding for layoutId, so the two must match.
 * An A/B setting picks one of two sets of strings for the autoresponse label and hint.
 */
package ru.melrivel.app2.features.chat.ui.item

import ru.melrivel.app2.shared.analytics.AnalyticWrapper
import android.view.View
import androidx.core.view.isVisible
import app.chat2.ChatMessage
import cw.a_2
import cw.inject
import databinding.ItemChatUserMessageBinding
import ru.melrivel.app2.R
import ru.melrivel.plugin.abtest.AbTestSetting
import ru.melrivel.plugin.abtest.AndroidAutoresponseRename

class ItemChatUserMessage(
    private val chatMessage: ChatMessage,
    private val analyticWrapper: AnalyticWrapper,
    private val onClick: (Int) -> Unit,
) : ChatMessageItem(chatMessage, analyticWrapper), a_2 {

    companion object {
        const val viewType: Int = 0
    }

    /**
     * Read only inside bind, and only when the message has an autoresponse.
     */
    private val abTestSetting: AbTestSetting by inject()

    override val layoutId: Int
        get() = R.layout.item_chat_message_user

    override fun createViewBinding(view: View) = ItemChatUserMessageBinding.bind(view)

    override fun bind(viewBinding: f8.a_2, position: Int) {
        // Throws ClassCastException if the binding came from another item type; after the cast,
        // apply can reach the user-message views.
        viewBinding as ItemChatUserMessageBinding
        viewBinding.apply {
            bindTitleAndMessage(title, message)
            val autoresponse = chatMessage.data.autoresponse
            val hasAutoresponseInMessage = autoresponse != null
            // Visibility is set on every bind, so a recycled row never keeps a block left from an
            // earlier message.
            llAutoresponse.isVisible = hasAutoresponseInMessage
            if (hasAutoresponseInMessage) {

                // Any value other than ENABLED keeps the original label and hint strings.
                val isRenamed = abTestSetting.androidAutoresponseRename == AndroidAutoresponseRename.ENABLED

                // The autoresponse text fills the format argument of whichever label string is
                // chosen.
                tvAutoresponse.text = root.resources.getString(
                    if (isRenamed) {
                        R.string.autoresponse_assistant_chat_label
                    } else {
                        R.string.autoresponse_chat_label
                    },
                    autoresponse?.text
                )

                tvManual.text = root.resources.getString(
                    if (isRenamed) {
                        R.string.autoresponse_assistant_how_work
                    } else {
                        R.string.autoresponse_how_work
                    }
                )

                // The listener is set only when an autoresponse exists and passes its id; it is
                // cleared otherwise so a recycled view does not keep an earlier listener.
                root.setOnClickListener {
                    // Uses the autoresponse captured at bind time, so a click reports the id for
                    // the message this row currently shows.
                    autoresponse?.let { onClick(it.id) }
                }
            } else {
                root.setOnClickListener(null)
            }
        }
    }
}
