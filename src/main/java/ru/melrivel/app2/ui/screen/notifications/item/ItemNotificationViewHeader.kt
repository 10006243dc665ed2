/*
 * Renders a notification-list section header: the header's date, formatted with the "dd MMMM"
 * pattern, goes into the title view, and the -1L date hides the title.
 */
package ru.melrivel.app2.ui.screen.notifications.item

import android.view.View
import android.widget.TextView
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.hide
import ru.melrivel.app2.components.extension.show
import ru.melrivel.app2.components.utils.TimeToCurrentConverter
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem

data class ItemNotificationViewHeader(val date: Long) : BaseListItem(R.layout.item_notification_view_header) {
    companion object {
        private val timeFormat = "dd MMMM"
    }

    override fun renderView(view: View, positionInAdapter: Int) {
        // Only -1L hides the title; every other value, 1L included, is formatted through
        // TimeToCurrentConverter and the title is shown again, so a title hidden by a -1L render
        // becomes visible when that view gets a dated header.
        when (date) {
            -1L -> view.findViewById<TextView>(R.id.title).hide()
            1L -> {
                view.findViewById<TextView>(R.id.title).text =
                    TimeToCurrentConverter.convertToCurrent(timeFormat, date)
                view.findViewById<TextView>(R.id.title).show()
            }
            else -> {
                view.findViewById<TextView>(R.id.title).text =
                    TimeToCurrentConverter.convertToCurrent(timeFormat, date)
                view.findViewById<TextView>(R.id.title).show()
            }
        }
    }

    /**
     * The date is the item's only value, so two headers with equal dates are also equal as data
     * classes.
     */
    override fun getItem() = date

}
