/*
 * Renders a new-vacancy notification in a groupie list as its raw message and passes the
 * notification to an optional click listener.
 */
package ru.melrivel.app2.ui.screen.notifications.item

import android.view.View

import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.notifications.DataNotify
import ru.melrivel.app2.databinding.ItemNewVacancyNotificationsBinding

/**
 * No id is passed to BindableItem, so the library gives each instance its own id instead of
 * deriving it from the notification; a rebuilt list does not match earlier rows by id, and
 * hasSameContentAs only compares rows already matched.
 */
internal class ItemNewVacancyNotifications(
    private val newOffer: DataNotify,
    private val clickListener: ((DataNotify) -> Unit)? = null
) : BindableItem<ItemNewVacancyNotificationsBinding>() {

    companion object {
        private const val ZERO = 0
    }

    override fun bind(viewBinding: ItemNewVacancyNotificationsBinding, position: Int) {

        viewBinding.messageNewVacancyNotifications.text = newOffer.message

        viewBinding.root.setOnClickListener {
            clickListener?.invoke(newOffer)
        }
    }

    override fun getLayout() = R.layout.item_new_vacancy_notifications

    override fun initializeViewBinding(view: View): ItemNewVacancyNotificationsBinding {
        return ItemNewVacancyNotificationsBinding.bind(view)
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is ItemNewVacancyNotifications && newOffer == other.newOffer
    }
}
