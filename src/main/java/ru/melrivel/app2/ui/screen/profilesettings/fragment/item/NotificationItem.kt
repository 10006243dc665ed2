/*
 * Groupie list row that shows one notification setting as a labeled switch built from
 * NotificationItemData and passes each toggle to an ItemCheckedChangeListener that wraps this
 * item.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment.item

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import listeners.ItemCheckedChangeListener
import ru.melrivel.app2.R
import ru.melrivel.app2.databinding.ItemNotificationSettingsBinding

class NotificationItem(
    val data: NotificationItemData
) : BindableItem<ItemNotificationSettingsBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun initializeViewBinding(view: View): ItemNotificationSettingsBinding =
        ItemNotificationSettingsBinding.bind(view)

    override fun getLayout(): Int =
        R.layout.item_notification_settings

    override fun bind(
        viewBinding: ItemNotificationSettingsBinding,
        position: Int
    ) = with(viewBinding) {
        notificationSwitch.text = data.name
        // The listener is cleared before isChecked is set, so a recycled row's old listener is not
        // fired for the value being bound.
        notificationSwitch.setOnCheckedChangeListener(null)
        notificationSwitch.isChecked = data.isChecked

        notificationSwitch.setOnCheckedChangeListener(
            ItemCheckedChangeListener(this@NotificationItem)
        )
    }
}
