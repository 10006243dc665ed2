/*
 * Sits in front of NotificationRepository for notification subscriptions, settings and the feed.
 * Subscription requests pass every emitted event to NotificationsScheduler and are subscribed on
 * the RxJava IO scheduler; the settings, deletion and feed calls return what the repository gives,
 * unchanged.
 */
package ru.melrivel.app2.shared.usecase.notifications

import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.shared.repository.notification.NotificationRepository
import ru.melrivel.app2.shared.usecase.notifications.NotificationsUseCase
import storage.OtherStorage
import scheduling.NotificationsScheduler
import java.util.HashMap

/**
 * Use case получения уведомлений
 */
class NotificationsUseCaseImpl(
    private val api: NotificationRepository,
    private val storage: OtherStorage,
    private val scheduler: NotificationsScheduler
) : NotificationsUseCase {

    /**
     * doOnEach hands the scheduler a Notification wrapper for every event, including error and
     * completion, not only for values. subscribeOn moves the repository call onto an IO thread and
     * leaves the observing thread to the caller.
     */
    override fun getSubscribtion(params: HashMap<String, String>) =
        api
            .getSubscribtions(params)
            .doOnEach { scheduler.schedule(it) }
            .subscribeOn(Schedulers.io())

    /**
     * The same subscription call as getSubscribtion, with the device's platform and push token and
     * all three notification kinds switched on.
     */
    override fun patchPushTokenObsolete(token: Pair<String, String>) =
        getSubscribtion(
            hashMapOf(
                "platform" to token.first,
                "deviceToken" to token.second,
                "messages" to "true",
                "views" to "true",
                "updates" to "true"
            )
        )

    /**
     * Unlike getSubscribtion, these calls add no subscribeOn and no scheduling side effect here.
     */
    override fun getNotificationSettings() = api.getNotificationSettings()

    override fun deleteSubscribtion(id: Int?, action_type: String?, source_click: String?, type: String) =
        api.deleteSubscribtion(id, action_type, source_click, type)

    override fun sendNotificationSettings(settings: Map<Int, Int>) = api.sendNotificationSettings(settings)

    override fun getFeed(access_token: Int, page: Int, limit: Int) = api.getFeed(access_token, page, limit)
}
