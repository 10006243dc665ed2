/*
 * Binds one chat message from the other party into its own row layout, showing the send time as
 * hours and minutes above the message text.
 */
package ru.melrivel.app2.ui.screen.vacancy_respond_chat.item

import android.view.View
import android.widget.TextView
import org.joda.time.DateTime
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.vacancyresponse.DataChatMessage
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem

class ItemChatInterlocutorMessage(
    private val data: DataChatMessage
) : BaseListItem(R.layout.item_chat_message_interlocutor) {

    override fun renderView(view: View, positionInAdapter: Int) {
        // Joda's DateTime reads sendDate in the default time zone, and HH:mm is a 24-hour pattern,
        // so a message sent at 2:05 pm shows 14:05 with no calendar date.
        view.findViewById<TextView>(R.id.title).text = DateTime(data.sendDate).toString("HH:mm")
        view.findViewById<TextView>(R.id.message).text = data.messageText
    }

    override fun getItem(): DataChatMessage = data
}
