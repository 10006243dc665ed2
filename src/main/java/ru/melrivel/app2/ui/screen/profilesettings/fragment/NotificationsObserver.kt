/*
 * Binds to the fragment's onNotifications and rebuilds the settings group from a list of
 * notification data. Each row's checked state comes from the view model's selected ids at the
 * moment the list arrives.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

import ru.melrivel.app2.ui.screen.profilesettings.fragment.item.NotificationItem
import kotlin.jvm.internal.FunctionReferenceImpl
import ru.melrivel.app2.ui.screen.profilesettings.fragment.item.NotificationItemData

internal class NotificationsObserver(
    receiver: Any,
) : FunctionReferenceImpl(
        1,
        receiver,
        ProfileSettingsFragment::class.java,
        "onNotifications",
        "onNotifications(Ljava/util/List;)V",
        0,
    ),
    (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        // The element type is not checked by this cast, so a list of the wrong type fails later,
        // when an element is used.
        val items = p1 as List<NotificationItemData>
        val fragment = receiver as ProfileSettingsFragment
        // A null state counts as no selection. For example, items with ids 1, 2 and 3 and a
        // selection of {2} check only the second row.
        val checked = fragment.viewModel.state.value?.selectedNotifications ?: emptySet()
        fragment.settingsGroup.update(
            items.map {
                // Every row gets its own listener instance, all holding the same fragment.
                NotificationItem(
                    it,
                    it.id in checked,
                    NotificationClickListener(fragment),
                )
            },
        )
    }
}
