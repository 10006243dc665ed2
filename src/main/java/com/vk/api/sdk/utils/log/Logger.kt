/*
 * Declares a logging contract that takes a level, a message and an optional throwable.
 */
package com.vk.api.sdk.utils.log

interface Logger {
    val logLevel: Lazy<LogLevel>
    enum class LogLevel {
        VERBOSE, DEBUG, WARNING, ERROR, NONE
    }
    fun log(logLevel: LogLevel, message: String, throwable: Throwable?)
}
