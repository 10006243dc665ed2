/*
 * Shared base for Groupie chat bubbles. Each one holds a single message, takes its stable id from
 * the message's hash, and fills a time view and a text view for its subclasses.
 */
package ru.melrivel.app2.ui.screen.vacancyrespondchat.item

import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import java.util.Date
import ru.melrivel.app2.components.dateformatter.DateFormatter
import ru.melrivel.app2.components.models.chat.DataChatMessage

/**
 * Two equal messages hash alike and so get the same item id.
 */
internal abstract class ChatMessageItem<VB : ViewBinding>(val data: DataChatMessage) : BindableItem<VB>(
    data.hashCode().toLong()
) {
    fun bindMessage(time: TextView, message: TextView) {
        // A null sendDate leaves the time view with null text. Otherwise the value becomes epoch
        // milliseconds for Date and is shown as hours and minutes.
        time.text = data.sendDate?.let {
            DateFormatter.formatJavaDate(
                Date(it.toLong()),
                TIME_PATTERN
            )
        }
        message.text = data.messageText
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is ChatMessageItem<*> && other.data == data
    }

    companion object {
        const val TIME_PATTERN = "HH:mm"
    }
}
