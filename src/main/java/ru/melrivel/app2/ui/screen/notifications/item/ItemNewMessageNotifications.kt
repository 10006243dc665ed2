/*
 * Shows one notification in a groupie list as a single line of text and passes the notification to
 * an optional click listener. When the notification has a resume with a non-null title, the text
 * is a string template filled with the vacancy title; in every other case it is the raw message.
 */
package ru.melrivel.app2.ui.screen.notifications.item

import android.view.View

import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.notifications.DataNotify
import ru.melrivel.app2.databinding.ItemNewMessageNotificationsBinding

internal class ItemNewMessageNotifications(
    private val newOffer: DataNotify,
    private val clickListener: ((DataNotify) -> Unit)? = null
) : BindableItem<ItemNewMessageNotificationsBinding>(newOffer.hashCode().toLong()) {

    companion object {
        private const val ZERO = 0
    }

    override fun bind(viewBinding: ItemNewMessageNotificationsBinding, position: Int) {
        if (newOffer.resume != null) {
            if (newOffer.resume?.title!= null) {
                viewBinding.messageNewMessageNotifications.text = viewBinding.root.resources.getString(
                    R.string.item_new_message_notification_message_template,
                    newOffer.vacancy?.title
                )
            } else viewBinding.messageNewMessageNotifications.text = newOffer.message
        } else viewBinding.messageNewMessageNotifications.text = newOffer.message

        viewBinding.root.setOnClickListener {
            clickListener?.invoke(newOffer)
        }
    }

    override fun getLayout() = R.layout.item_new_message_notifications

    override fun initializeViewBinding(view: View): ItemNewMessageNotificationsBinding {
        return ItemNewMessageNotificationsBinding.bind(view)
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // The item id is the notification's hashCode, so groupie matches rows by it; this equality
        // check then decides whether a matched row must be rebound.
        return other is ItemNewMessageNotifications && newOffer == other.newOffer
    }
}
