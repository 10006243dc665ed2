/*
 * Renders an offer notification in a groupie list and hands the notification to an optional click
 * listener; with no listener the click does nothing. The id comes from the notification's
 * hashCode, and equality decides whether content changed.
 */
package ru.melrivel.app2.ui.screen.notifications.item

import android.view.View

import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.notifications.DataNotify
import ru.melrivel.app2.databinding.ItemNewOfferNotificationsBinding

internal class ItemNewOfferNotifications(
    private val newOffer: DataNotify,
    private val clickListener: ((DataNotify) -> Unit)? = null
) : BindableItem<ItemNewOfferNotificationsBinding>(newOffer.hashCode().toLong()) {

    companion object {
        private const val ZERO = 0
    }

    override fun bind(viewBinding: ItemNewOfferNotificationsBinding, position: Int) {
        when {
            // %1s and %2s are plain %s with minimum widths, so arguments go in order: message New
            // offer and title Driver give New offer «Driver»; no vacancy or a null or empty title
            // falls back to the message.
            newOffer.vacancy != null && newOffer.vacancy?.title.isNullOrEmpty() == false ->
                viewBinding.messageNewOfferNotifications.text =
                    "%1s «%2s»".format(
                        newOffer.message,
                        newOffer.vacancy?.title!!
                    )
            else -> viewBinding.messageNewOfferNotifications.text = newOffer.message
        }

        viewBinding.root.setOnClickListener {
            clickListener?.invoke(newOffer)
        }
    }

    override fun getLayout() = R.layout.item_new_offer_notifications

    override fun initializeViewBinding(view: View): ItemNewOfferNotificationsBinding {
        return ItemNewOfferNotificationsBinding.bind(view)
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is ItemNewOfferNotifications && newOffer == other.newOffer
    }
}
