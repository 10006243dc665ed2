package ru.melrivel.app2.ui.screen.profile_settings.fragment.item

import android.view.View

import kotlinx.android.synthetic.main.item_notification_settings.view.*

import ru.melrivel.app2.R
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem

class NotificationItem(
    private val data: NotificationItemData
) : BaseListItem(R.layout.item_notification_settings) {
    override fun renderView(view: View, positionInAdapter: Int) {
        // A recycled view may still hold the previous item's listener, so it is cleared before
        // setting isChecked here to keep it from writing into that other item's data.
        view.notification_switch.text = data.name
        view.notification_switch.setOnCheckedChangeListener(null)
        view.notification_switch.isChecked = data.isChecked
        // Writes the toggle straight into the shared data object, so getItem later returns the
        // user's current choice without a separate callback.
        view.notification_switch.setOnCheckedChangeListener { _, isChecked ->
            data.isChecked = isChecked
        }
    }

    override fun getItem(): NotificationItemData {
        return data
    }
}
