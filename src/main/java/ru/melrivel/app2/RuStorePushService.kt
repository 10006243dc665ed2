/*
 * Receives RuStore push messages, turns each message's data into PushMessageData and hands it to
 * NotificationHelper. New tokens are ignored, and client errors are only logged under the
 * RuStorePushService tag.
 */
package ru.melrivel.app2

import android.util.Log
import messaging.PushMessage
import ru.melrivel.app2.components.models.notifications.PushMessageData
import ru.melrivel.app2.components.services.push.NotificationHelper
import ru.rustore.sdk.pushclient.messaging.exception.RuStorePushClientException
import ru.rustore.sdk.pushclient.messaging.service.RuStoreMessagingService

class RuStorePushService : RuStoreMessagingService() {

    override fun onNewToken(token: String) {}

    override fun onError(errors: List<RuStorePushClientException>) {
        Log.w("RuStorePushService", errors.toString())
    }

    override fun onMessageReceived(message: PushMessage) {
        // The map always has exactly the title, message and additionalInfo keys. Absent values, or
        // a payload that fails the String cast inside runCatching, become empty strings.
        message
            .data
            .let { data ->
                mapOf(
                    "title" to data["title"],
                    "message" to data["message"],
                    "additionalInfo" to runCatching { data["payload"] as String? }.getOrNull()
                )
            }
            .mapValues { it.value.orEmpty() }
            .let(::PushMessageData)
            .let { analytics ->
                NotificationHelper.processPushMessage(this, analytics)
            }
    }
}
