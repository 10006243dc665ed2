/*
 * Declares logging of messages and throwables, a switch to turn it on or off, and a shared tag.
 */
package ru.melrivel.android.abtest.logger

interface Logger {
    fun log(message: String)
    fun log(throwable: Throwable, message: String)
    var isEnabledLogging: Boolean

    companion object {
        const val AB_TEST_LOG_TAG = "AB_TEST_MODULE"
    }
}
