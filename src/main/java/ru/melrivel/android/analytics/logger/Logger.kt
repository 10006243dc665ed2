/*
 * Contract for the module's debug logger, switchable through isEnabledLogging.
 */
package ru.melrivel.android.analytics.logger

interface Logger {
	var isEnabledLogging: Boolean

	fun log(message: String)

	fun log(message: String, throwable: Throwable)

	companion object {
		const val ANALYTIC_LOG_TAG = "ANALYTIC_MODULE"
	}
}
