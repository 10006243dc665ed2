package push

import errorhandling.ExceptionHandler

/**
 * A push provider the Galvenor SDK is started with (renamed package): it makes the handler that
 * takes the provider's pushes, guarded by the SDK's [ExceptionHandler].
 */
interface PushServiceFactory {
    fun createServiceHandler(exceptionHandler: ExceptionHandler): Any
}
