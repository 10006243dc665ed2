package ru.melrivel.app2.components.services.google.push

import koinscope.KoinScopeProvider
import app.rx.disposable.DisposableHolder
import ru.melrivel.app2.shared.usecase.notifications.NotificationsUseCase

import analytics.AnalyticsTracker

import maps.KeyValueMap

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import kotlin.collections.mapOf

import ru.melrivel.app2.components.models.notifications.PushMessageData
import ru.melrivel.app2.components.services.push.NotificationHelper

class FirebasePushService : FirebaseMessagingService() {
    lateinit var composite: DisposableHolder

    lateinit var notificationsUseCase: NotificationsUseCase

    lateinit var updaterDefaultParams: AnalyticsTracker

    override fun onCreate() {
        super.onCreate()
        composite = DisposableHolder()
        notificationsUseCase = KoinScopeProvider.scopeOf(this).b(null, NotificationsUseCase::class, null)
        updaterDefaultParams = KoinScopeProvider.scopeOf(this).b(null, AnalyticsTracker::class, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        composite.clear()
    }

    /**
     * The data map is built once and cached on the message; later reads reuse it.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        if (remoteMessage.c == null) {
            val arrayMap = KeyValueMap<String, String>()
            val collection = remoteMessage.b

            for (s in collection.keySet()) {
                val obj = collection.get(s)
                if (obj is String) {
                    val str = obj
                    // String values are kept, but keys under the "google." and "gcm." prefixes are
                    // dropped, as are "from", "message_type" and "collapse_key".
                    if (!s.startsWith("google.") && !s.startsWith("gcm.") && !s.equals("from")
                        && !s.equals("message_type") && !s.equals("collapse_key")
                    ) {
                        arrayMap.put(s, str)
                    }
                }
            }

            remoteMessage.c = arrayMap
        }
        val bundle = remoteMessage.c
        // With no uniqueKey, the whole data map goes through as it is; otherwise only title,
        // message, payload (as additionalInfo) and uniqueKey go through.
        val uniqueKey = bundle["uniqueKey"] as String?
        if (uniqueKey.isNullOrEmpty()) {
            NotificationHelper.processPushMessage(this, PushMessageData(bundle))
        } else {
            val data = mapOf(
                "title" to bundle["title"],
                "message" to bundle["message"],
                "additionalInfo" to runCatching { bundle["payload"] as String? }.getOrNull(),
                "uniqueKey" to uniqueKey
            )
            NotificationHelper.processPushMessage(this, PushMessageData(data))
        }
    }

    override fun onNewToken(fcmToken: String) {
        super.onNewToken(fcmToken)
        // The refresh is tracked in composite so that onDestroy can clear it.
        composite.add(
            NotificationHelper.refreshPushToken(
                context = this,
                newToken = fcmToken,
                updaterDefaultParams = updaterDefaultParams
            ) {
                notificationsUseCase.updateParams(it)
            }
        )
    }
}
