/*
 * Implements the push token repository, running every operation on the IO dispatcher. Reads, saves
 * and local deletes touch only storage. A new token comes only from the API and is not stored
 * here. Remote deletion also clears storage when it succeeds.
 */
package ru.rustore.sdk.pushclient.token

import api.PushTokenApi
import com.vk.push.common.Logger
import com.vk.push.common.clientid.ClientId
import com.vk.push.core.retry.RequestRetryComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.PushToken
import repository.PushTokenRepository
import repository.RequestRetryComponentImpl
import storage.PushTokenStorage

internal class PushTokenRepositoryImpl(
    private val api: PushTokenApi,
    private val pushStorage: PushTokenStorage,
    private val logger: Logger
): PushTokenRepository {

    /**
     * Shared by every method, so storage and network work runs off the caller's dispatcher.
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    // The local token is cleared only after the remote deletion succeeded.
    override suspend fun deletePushToken(token: String): Result<Unit> = withContext(dispatcher) {
        // On failure the Result is returned unchanged and the stored token is kept.
        api.deleteToken(token).also {
            if (it.isSuccess) {
                pushStorage.deleteToken()
            }
        }
    }

    override suspend fun getCurrentPushToken(): PushToken = withContext(dispatcher) {
        pushStorage.getToken()
    }

    override suspend fun getNewPushToken(token: String?, clientId: ClientId): Result<PushToken> = withContext(dispatcher) {
        // Created on each call, so no retry state carries over between token requests.
        val retryComponent: RequestRetryComponent = RequestRetryComponentImpl(logger)
        retryComponent.invoke {
            api.getNewToken(token, clientId)
        }
    }

    override suspend fun savePushToken(token: String) = withContext(dispatcher) {
        pushStorage.saveToken(token)
    }

    override suspend fun deleteLocalPushToken() = withContext(dispatcher) {
        pushStorage.deleteToken()
    }
}
