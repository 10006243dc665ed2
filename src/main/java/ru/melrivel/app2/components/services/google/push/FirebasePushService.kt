/*
 * Receives push messages and token refreshes and passes both to NotificationHelper. onCreate
 * resolves the use case and the params updater from Koin, so it must run before either callback
 * uses those lateinit fields. onNewToken gives NotificationHelper an adapter that forwards params
 * to UpdaterDefaultParams, plus a lambda that calls getSubscribtion. The disposable it returns is
 * kept in composite and cleared in onDestroy.
 */
package ru.melrivel.app2.components.services.google.push

import org.koin.android.ext.android.getKoin
import io.reactivex.disposables.CompositeDisposable
import ru.melrivel.app2.shared.usecase.notifications.NotificationsUseCase

import ru.melrivel.android.analytics.updater.UpdaterDefaultParams
import tracking.DefaultParamsUpdater

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import kotlin.collections.mapOf

import ru.melrivel.app2.components.models.notifications.PushMessageData
import ru.melrivel.app2.components.services.push.NotificationHelper

class FirebasePushService : FirebaseMessagingService() {
    /**
     * Collects the disposables returned from onNewToken so that onDestroy can clear them together.
     */
    lateinit var composite: CompositeDisposable

    lateinit var notificationsUseCase: NotificationsUseCase

    lateinit var updaterDefaultParams: UpdaterDefaultParams

    override fun onCreate() {
        super.onCreate()
        composite = CompositeDisposable()
        notificationsUseCase = getKoin().get(NotificationsUseCase::class, null, null)
        updaterDefaultParams = getKoin().get(UpdaterDefaultParams::class, null, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        composite.clear()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        // RemoteMessage.getData() builds this map once (string values, no google./gcm./from/message_type/collapse_key keys) and caches it
        val bundle = remoteMessage.data
        // When uniqueKey is absent or empty, the whole data map is passed on unchanged. Otherwise
        // only four keys are kept, payload is renamed to additionalInfo, and any missing value
        // becomes "". For example, {"uniqueKey":"u1","title":"Hi"} gives title "Hi", message "",
        // additionalInfo "" and uniqueKey "u1".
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
            NotificationHelper.processPushMessage(this, PushMessageData(data.mapValues { it.value.orEmpty() }))
        }
    }

    override fun onNewToken(fcmToken: String) {
        super.onNewToken(fcmToken)
        composite.add(
            NotificationHelper.onNewToken(
                context = this,
                token = fcmToken,
                updaterDefaultParams = object : DefaultParamsUpdater {
                    override fun updateParams(params: Map<String, String>) = updaterDefaultParams.setDefaultParamsAll(params)
                }
            ) {
                notificationsUseCase.getSubscribtion(it)
            }
        )
    }
}
