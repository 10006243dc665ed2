/*
 * Rebuilds the notification switch list. Each NotificationItemData becomes a
 * NotificationSwitchItem whose switch state comes from the view model's selectedNotifications, and
 * the new list replaces the adapter's contents.
 */
package ru.melrivel.app2.features.profile.settings.ui.settings

import profile.items.NotificationSwitchItem
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import ru.melrivel.app2.features.profile.settings.domain.entity.NotificationItemData

internal class InitObservers21(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<List<NotificationItemData>, Unit> {

    override fun invoke(notifications: List<NotificationItemData>) {
        // The selection is read from the current state at call time; if the state has no value
        // yet, every switch starts off.
        val selected = (receiver as ProfileSettingsFragment).viewModel.state.value?.selectedNotifications ?: emptySet()
        (receiver as ProfileSettingsFragment).notificationsAdapter.update(
            notifications.map { item ->
                NotificationSwitchItem(
                    data = item,
                    isPositive = selected.contains(item.id),
                    listener = NotificationToggleListener(receiver as ProfileSettingsFragment)
                )
            }
        )
    }
}
