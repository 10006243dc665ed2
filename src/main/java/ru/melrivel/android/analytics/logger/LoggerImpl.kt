package ru.melrivel.android.analytics.logger

import android.util.Log

internal class LoggerImpl : Logger {
	/**
	 * Флаг включения debug логов модуля
	 */
	override var isEnabledLogging: Boolean = false

	/**
	 * Глобальный метод для логирования данных модуля
	 *
	 * @param message - текст отладочной информации
	 */
	override fun log(message: String) {
		// Logging is off by default; nothing reaches logcat until the flag is set.
		if (isEnabledLogging) {
			Log.d(Logger.ANALYTIC_LOG_TAG, message)
		}
	}

	/**
	 * Глобальный метод для логирования данных и ошибок модуля
	 *
	 * @param message - текст отладочной информации
	 * @param throwable - ошибка
	 */
	override fun log(message: String, throwable: Throwable) {
		// Same gate as the single-argument overload, so errors are also silent while logging is
		// disabled.
		if (isEnabledLogging) {
			Log.d(Logger.ANALYTIC_LOG_TAG, message, throwable)
		}
	}
}
