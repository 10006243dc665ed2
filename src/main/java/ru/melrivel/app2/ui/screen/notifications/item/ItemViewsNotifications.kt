/*
 * Renders a notification in a groupie list, adding its resume title in guillemets after the
 * message when there is one, and passes the notification to an optional click listener.
 */
package ru.melrivel.app2.ui.screen.notifications.item

import android.view.View

import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.notifications.DataNotify
import ru.melrivel.app2.databinding.ItemViewsNotificationsBinding

internal class ItemViewsNotifications(
    private val newOffer: DataNotify,
    private val clickListener: ((DataNotify) -> Unit)? = null
) : BindableItem<ItemViewsNotificationsBinding>(newOffer.hashCode().toLong()) {

    companion object {
        private const val ZERO = 0
    }

    override fun bind(viewBinding: ItemViewsNotificationsBinding, position: Int) {
        when {
            // The format uses %s with minimum widths, so message Seen and title Designer give Seen
            // «Designer»; a missing resume or a null or empty title shows the message alone.
            newOffer.resume != null && newOffer.resume?.title.isNullOrEmpty() == false ->
                viewBinding.messageViewsNotifications.text =
                    "%1s «%2s»".format(
                        newOffer.message,
                        newOffer.resume?.title
                    )
            else -> viewBinding.messageViewsNotifications.text = newOffer.message
        }

        viewBinding.root.setOnClickListener {
            clickListener?.invoke(newOffer)
        }
    }

    override fun getLayout() = R.layout.item_views_notifications

    override fun initializeViewBinding(view: View): ItemViewsNotificationsBinding {
        return ItemViewsNotificationsBinding.bind(view)
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // Ids come from hashCode, and this equality check tells groupie whether a matched row
        // needs rebinding.
        return other is ItemViewsNotifications && newOffer == other.newOffer
    }
}
