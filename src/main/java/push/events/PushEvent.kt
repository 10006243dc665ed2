/*
 * Models push-client outcomes as one closed set: nothing yet, a received message, a new token, or
 * a list of client errors.
 */
package push.events

import com.vk.push.common.messaging.RemoteMessage
import ru.rustore.sdk.pushclient.messaging.exception.RuStorePushClientException

sealed class PushEvent {
    object Empty : PushEvent()

    class Message(
        val message: RemoteMessage
    ) : PushEvent()

    class Token(
        val token: String
    ) : PushEvent()

    class Errors(
        val errors: List<RuStorePushClientException>
    ) : PushEvent()
}
