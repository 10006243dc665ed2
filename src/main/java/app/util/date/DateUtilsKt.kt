/*
 * Parses and formats date strings with SimpleDateFormat and the default locale, with some helpers
 * pinned to the Moscow time zone. Every call builds a new formatter. The helpers handle bad input
 * in different ways: the millis parsers throw ParseException, parseDateWithDefaultPattern returns
 * null only for an empty string, and the two reformatters return null when parsing fails.
 */
package app.util.date

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The zone is looked up once, when the file's top-level values are first initialized.
 */
val moscowTimeZone: TimeZone = TimeZone.getTimeZone("Europe/Moscow")

fun parseDateWithDefaultPattern(
    rawDate: String,
    format: String = "yyyy-MM-dd'T'HH:mm:ss",
): Date? {
    // An empty string gives null without parsing, but a non-empty string that cannot be parsed
    // still throws ParseException.
    return if (rawDate.isNotEmpty()) {
        SimpleDateFormat(format, currentLocale()).parse(rawDate)
    } else {
        null
    }
}

fun parseMoscowDateMillis(timeString: String): Long {
    // A day string is read as midnight in Moscow, so it gives the same millis whatever the device
    // zone is.
    val date: Date = SimpleDateFormat("yyyy-MM-dd", currentLocale()).apply {
        timeZone = moscowTimeZone
    }.parse(timeString)
    // Setting the calendar's zone after its time does not change the instant, so the result equals
    // date.time.
    val calendar = Calendar.getInstance().apply { time = date }.apply {
        timeZone = moscowTimeZone
    }
    return calendar.time.time
}

fun parseLocalDateMillis(timeString: String): Long {
    // This uses the device zone, so the same string gives different millis on devices set to
    // different zones.
    val date: Date = SimpleDateFormat("yyyy-MM-dd", currentLocale()).parse(timeString)
    val calendar = Calendar.getInstance().apply { time = date }
    return calendar.time.time
}

fun formatDate(date: Date, format: String): String {
    return SimpleDateFormat(format, Locale.getDefault()).format(date)
}

fun reformatDateString(inputFormat: String, outputFormat: String, timeString: String): String? {
    // runCatching turns a parse failure into null, but an invalid inputFormat still throws,
    // because the formatter is built before runCatching.
    val date = SimpleDateFormat(inputFormat, currentLocale())
        .runCatching { parse(timeString) }
        .getOrNull()
    val outputDateFormat = SimpleDateFormat(outputFormat, currentLocale())
    return date?.let { outputDateFormat.format(it) }
}

// Same as reformatDateString, but both parsing and formatting use the Moscow time zone.
fun convertDateFormat(inputFormat: String, outputFormat: String, timeString: String): String? {
    val date = SimpleDateFormat(inputFormat, currentLocale())
        .apply { timeZone = moscowTimeZone }
        .runCatching { parse(timeString) }
        .getOrNull()
    val outputDateFormat = SimpleDateFormat(outputFormat, currentLocale()).apply {
        timeZone = moscowTimeZone
    }
    return date?.let { outputDateFormat.format(it) }
}

fun currentLocale(): Locale = Locale.getDefault()
