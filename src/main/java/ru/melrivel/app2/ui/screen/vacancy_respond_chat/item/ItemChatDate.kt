/*
 * Wraps a preformatted date string as a chat list row, showing it in the layout's text view and
 * returning that same string as its item.
 */
package ru.melrivel.app2.ui.screen.vacancy_respond_chat.item

import android.view.View
import android.widget.TextView
import ru.melrivel.app2.R
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem

class ItemChatDate(
    private val date: String
) : BaseListItem(R.layout.item_chat_date) {

    override fun renderView(view: View, positionInAdapter: Int) {
        view.findViewById<TextView>(R.id.text).text = date
    }

    override fun getItem(): String = date
}
