/*
 * Exposes stored push notifications to the screen, newest first, and marks one as read in a
 * background job. The list comes from the storage provider's flow, which is sorted again on every
 * emission and turned into LiveData.
 */
package ru.melrivel.app2.features.notifications.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.map
import ru.melrivel.app2.features.notifications.presentation.NotificationsFragmentViewModel
import ru.melrivel.app2.features.notifications.data.NotificationsRepository
import ru.melrivel.app2.features.notifications.data.NotificationsStorageProvider
import notification.PushNotification
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJob
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl

internal class NotificationsFragmentViewModelImpl(
    notificationStorageProvider: NotificationsStorageProvider,
    private val repository: NotificationsRepository,
) : BaseViewModelImpl(), NotificationsFragmentViewModel {

    override val notifications: LiveData<List<PushNotification>> =
        notificationStorageProvider.storage.storageFlow.map { it.sortedWith(ReverseOrderComparator()) }.asLiveData()

    override fun markAsRead(notification: PushNotification) {
        ioJob {
            repository.markAsRead(notification.id)
        }
    }

    private class ReverseOrderComparator : Comparator<PushNotification> {
        override fun compare(o1: PushNotification, o2: PushNotification): Int {
            // The arguments are swapped so larger timestamps come first; for timestamps 5 and 9,
            // the order is 9, then 5.
            return compareValues(o2.timestamp, o1.timestamp)
        }
    }
}
