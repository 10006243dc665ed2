/*
 * Returns a new b_2 built around the given exception handler for every service-handler request
 * from the push service factory.
 */
package app.bridge

import cloud.galvenor.galvenor_firebase.b_2
import cloud.galvenor.mobile_sdk.logger.Level
import errorhandling.ExceptionHandler
import logging.LoggingConfig
import push.PushServiceFactory

object ExceptionHandlerFactory : PushServiceFactory {
    override fun createServiceHandler(exceptionHandler: ExceptionHandler): b_2 {
        val level: Level = LoggingConfig.level
        return b_2(exceptionHandler)
    }
}
