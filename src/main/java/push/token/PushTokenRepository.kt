/*
 * Declares suspending push token operations: registering, fetching, refreshing, sending with a
 * client id to the server, and handling incoming messages.
 */
package push.token

import com.vk.push.common.clientid.ClientId
import kotlin.Result
import ru.melrivel.app2.components.models.push.PushToken

/**
 * Интерфейс для получения данных о push токене
 */
interface PushTokenRepository {

    suspend fun registerPushToken(token: String?)

    suspend fun fetchPushToken()

    suspend fun sendTokenToServer(token: String, clientId: ClientId): Result<PushToken>

    suspend fun refreshToken(pushTokenType: String)

    suspend fun handleIncomingMessage()

}
