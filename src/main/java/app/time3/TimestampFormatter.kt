/*
 * Formats the current time as a timestamp with milliseconds and a colon-separated zone offset.
 */
package app.time3

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object TimestampFormatter {

    val russianLocale = Locale("RU")

    /**
     * Форматирует текущее время в виде
     * yyyy-MM-ddTHH:mm:ss.SSS±hh:mm
     */
    fun formatNow(): String {
        // Uses the default time zone, whose offset goes into the string.
        val now = Calendar.getInstance().time
        val timestamp = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ", russianLocale
        ).format(now)

        // The Z pattern gives an offset such as +0300, and a colon put before its last two
        // characters turns it into +03:00.
        return StringBuilder(timestamp)
            .insert(timestamp.length - 2, ":")
            .toString()
    }
}
