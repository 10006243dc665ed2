/*
 * Abstracts crash reporting: enabling the reporter, tagging reports with a user id and keys,
 * logging, and recording exceptions.
 */
package ru.melrivel.app2.components.services.crash

import android.content.Context

interface CrashReporter {

    fun initReporter(context: Context)
    fun setUserId(id: String?)
    fun customKey(key: String, value: String)
    fun log(message: String)
    fun recordException(e: Throwable?, optParam: Map<String, String>? = null)
    fun forceEnableReporter()
}
