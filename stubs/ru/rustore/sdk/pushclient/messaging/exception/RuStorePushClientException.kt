// Stand-in for the RuStore push client (not served by any registry): an error of the push client.
package ru.rustore.sdk.pushclient.messaging.exception

open class RuStorePushClientException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
