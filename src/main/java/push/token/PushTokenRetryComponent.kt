/*
 * Retry policy for push token requests, built on the default backoff and logging under its own
 * tag.
 */
package push.token

import com.vk.push.common.Logger
import com.vk.push.core.network.exception.VkpnsRequestException
import com.vk.push.core.retry.RequestRetryComponent
import java.io.IOException

class PushTokenRetryComponent(logger: Logger) :
    RequestRetryComponent(RequestRetryComponent.createDefaultBackOffForRequest()) {

    val retryLogger: Logger = logger.createLogger("PushTokenRequestRetryComponent")

    override fun getLogger(): Logger = retryLogger

    /**
     * Retries I/O failures and responses with status 429 or any 5xx. Every other error, including
     * other HTTP codes, is final.
     */
    override fun isRetryableError(exception: Throwable): Boolean {
        if (exception is IOException) {
            return true
        }
        if (exception is VkpnsRequestException) {
            if (exception.httpStatusCode == 429) {
                return true
            }
            if (exception.httpStatusCode in 500..599) {
                return true
            }
        }
        return false
    }
}
