/*
 * Writes debug messages to the Android log under one fixed tag, but only while isEnabledLogging is
 * true, and it starts false.
 */
package ru.melrivel.android.abtest.logger

import android.util.Log

public class LoggerImpl : Logger {

    override var isEnabledLogging: Boolean = false

    override fun log(message: String) {
        if (isEnabledLogging) {
            Log.d("AB_TEST_MODULE", message)
        }
    }

    override fun log(throwable: Throwable, message: String) {
        if (isEnabledLogging) {
            Log.d("AB_TEST_MODULE", message, throwable)
        }
    }
}
