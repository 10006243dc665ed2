package logging

import cloud.galvenor.mobile_sdk.logger.Level

/**
 * The Galvenor SDK's logging setting (renamed package): the lowest level of the messages it logs.
 * Errors are logged unless the app sets another level.
 */
object LoggingConfig {
    @Volatile
    var level: Level = Level.ERROR
}
