// Stand-in for the RuStore push client (not served by any registry): a push service that is never sent a push or token.
package ru.rustore.sdk.pushclient.messaging.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import messaging.PushMessage
import ru.rustore.sdk.pushclient.messaging.exception.RuStorePushClientException

abstract class RuStoreMessagingService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    open fun onNewToken(token: String) {}

    open fun onMessageReceived(message: PushMessage) {}

    open fun onDeletedMessages() {}

    open fun onError(errors: List<RuStorePushClientException>) {}
}
