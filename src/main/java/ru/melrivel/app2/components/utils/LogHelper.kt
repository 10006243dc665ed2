package ru.melrivel.app2.components.utils

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import ru.melrivel.app2.app.App

class LogHelper {

    private val TAG = "logger"
    /**
     * Falls back to the internal cache directory when the external one is unavailable; null if building the path throws, and every method then does nothing or returns null.
     */
    private var logFile: File? = try {File(App.appContext.externalCacheDir ?: App.appContext.cacheDir, "/log.txt")} catch (e: Exception) {null}
    private val timeFormatter = SimpleDateFormat(("dd.MM.yyyy HH:mm:ss"), Locale.ENGLISH)

    private fun getTime() = timeFormatter.format(Date(System.currentTimeMillis()))

    fun clearLogs() {
        // Truncates the file to empty instead of deleting it.
        logFile?.writeText("")
    }

    fun readLogs() = logFile?.readText()

    fun logEventDirectly(event: String) {
        logFile?.appendText("$event\n")
    }

    fun getFile() = logFile
}
