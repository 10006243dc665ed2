/*
 * Binds the user's own chat message exactly as the interlocutor row does, with the same time
 * format and fields; the two row types differ only in layout resource.
 */
package ru.melrivel.app2.ui.screen.vacancy_respond_chat.item

import android.view.View
import android.widget.TextView
import org.joda.time.DateTime
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.vacancyresponse.DataChatMessage
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem

class ItemChatUserMessage(
    private val data: DataChatMessage
) : BaseListItem(R.layout.item_chat_message_user) {

    override fun renderView(view: View, positionInAdapter: Int) {
        view.findViewById<TextView>(R.id.title).text = DateTime(data.sendDate).toString("HH:mm")
        view.findViewById<TextView>(R.id.message).text = data.messageText
    }

    override fun getItem(): DataChatMessage = data
}
