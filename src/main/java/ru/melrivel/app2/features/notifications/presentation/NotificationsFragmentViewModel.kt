package ru.melrivel.app2.features.notifications.presentation

import androidx.lifecycle.LiveData
import notification.PushNotification
import ru.melrivel.app2.shared.core.vm.BaseViewModel

/**
 * State of the notifications screen: the stored push notifications, newest first, and marking one
 * as read.
 */
interface NotificationsFragmentViewModel : BaseViewModel {

    val notifications: LiveData<List<PushNotification>>

    fun markAsRead(push: PushNotification)
}
