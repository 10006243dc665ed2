/*
 * Registers the device with the server once. When no token is stored, it builds a RegisterRequest
 * from the application and device providers and sends it through PushApi inside
 * CoroutineUtils.launchIo. It then saves the returned token in TokenStorage's preferences under
 * the key token.
 */
package ru.melrivel.android.prirazo.repository.register

import app.api4.PushApi
import application.ApplicationProvider
import app.auth.storage.TokenStorage
import app.device2.DeviceInfoFactory
import logging.Logger2
import ru.melrivel.android.prirazo.RegisterRequest
import ru.melrivel.android.prirazo.utils.ApiErrorProcessor
import ru.melrivel.android.prirazo.utils.CoroutineUtils

class RegisterRepositoryImpl(private val api: PushApi,
                             private val applicationProvider: ApplicationProvider,
                             private val deviceProvider: DeviceInfoFactory,
                             private val tokenStorage: TokenStorage,
                             private val logger: Logger2
) {

    fun register(onError: (error : Throwable) -> Unit) {
        with(tokenStorage.loadToken())
        {
            // A null token and a blank token both count as unregistered. In every other case
            // nothing is sent and onError is not called.
            if (this.isNullOrBlank()) {
                logger.log(">>>>>>Request: api/device/register")

                val body = RegisterRequest(
                    application = applicationProvider.provideApplication(),
                    device = deviceProvider.createDevice()
                )

                logger.log(">>>>>>Body: $body")

                // register returns before the request finishes, so two calls made before the token
                // is saved will both send a request. Errors handed to this onError are mapped by
                // ApiErrorProcessor, or passed on unchanged when it returns null.
                CoroutineUtils.launchIo(
                    onError = { error ->
                        onError(ApiErrorProcessor.processApiError(error, logger) ?: error)
                    }
                ) {
                    val result = api.registerDevice(body)

                    logger.log("<<<<<<Result: $result")

                    tokenStorage.preferences
                        .edit()
                        .putString("token", result.token)
                        .apply()

                    logger.log("----------------------------")

                }
            } else {
                logger.log(">>>>> Device was registered before <<<<<<<")
            }
        }
    }
}
