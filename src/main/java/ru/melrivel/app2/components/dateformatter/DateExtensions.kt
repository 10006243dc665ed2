/*
 * Extension helpers for the date components in this package that build Calendar and
 * SimpleDateFormat instances, format and parse dates, compare calendars and compute ages. Locale
 * defaults to Russian through localeRu, and each call creates its own Calendar or formatter, so no
 * state is shared between calls. parseAndFormatToDate chains parseToDate into formatToDateString,
 * and the isSame* checks are built on isSameYear.
 */
package ru.melrivel.app2.components.dateformatter

import java.text.DateFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

/**
 * A getter, so each access builds a new Locale instance.
 */
internal val localeRu get() = Locale("ru", "RU")

/**
 * Uses the default time zone, so fields such as YEAR and DAY_OF_YEAR are read in device-local
 * time.
 */
internal fun Date.calendar(locale: Locale = localeRu): Calendar {
    return Calendar.getInstance(locale).apply { time = this@calendar }
}

/**
 * Unlike Date.calendar, the time zone can be chosen here, so the same instant can be read in
 * another zone's fields.
 */
internal fun calendar(
        dateInMillis: Long,
        locale: Locale = localeRu,
        timeZone: TimeZone = TimeZone.getDefault()
): Calendar {
    return Calendar.getInstance(timeZone, locale).apply { timeInMillis = dateInMillis }
}

/**
 * When dateFormatSymbols is null, the formatter keeps the locale's own month and day names.
 */
internal fun createSimpleDateFormat(
        pattern: String,
        locale: Locale = localeRu,
        dateFormatSymbols: DateFormatSymbols? = null
): SimpleDateFormat {
    return SimpleDateFormat(pattern, locale).apply {
        if (dateFormatSymbols != null) {
            this.dateFormatSymbols = dateFormatSymbols
        }
    }
}

/**
 * Formats this Date with the given pattern, locale and optional symbols, or returns null if a
 * ParseException is caught.
 */
internal fun Date.formatToDateString(
        formatterPattern: String,
        locale: Locale = localeRu,
        dateFormatSymbols: DateFormatSymbols? = null
): String? =
        try {
            createSimpleDateFormat(formatterPattern, locale, dateFormatSymbols).format(this)
        } catch (e: ParseException) {
            null
        }

/**
 * Same as Date.formatToDateString, but takes epoch milliseconds directly.
 */
internal fun formatToDateString(
        dateInMillis: Long,
        formatterPattern: String,
        locale: Locale = localeRu,
        dateFormatSymbols: DateFormatSymbols? = null
): String? =
        try {
            createSimpleDateFormat(formatterPattern, locale, dateFormatSymbols).format(dateInMillis)
        } catch (e: ParseException) {
            null
        }

/**
 * Returns null instead of throwing when the text does not match the pattern.
 */
internal fun String.parseToDate(
        parserPattern: String,
        locale: Locale = localeRu
): Date? {
    return try {
        createSimpleDateFormat(parserPattern, locale).parse(this)
    } catch (e: ParseException) {
        null
    }
}

/**
 * Parsing and formatting share one locale, so a month name is read and written in the same
 * language; a parse failure yields null.
 */
internal fun String.parseAndFormatToDate(
        parserPattern: String,
        formatterPattern: String,
        locale: Locale = localeRu,
        dateFormatSymbols: DateFormatSymbols? = null
): String? = parseToDate(parserPattern, locale)?.formatToDateString(formatterPattern,
        locale,
        dateFormatSymbols)

/**
 * Fields are read in each calendar's own zone, so calendars in different zones can hold the same
 * instant and still differ.
 */
internal fun Calendar.isSameDay(other: Calendar): Boolean {
    return isSameYear(other) &&
            get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR)
}

internal fun Calendar.isSameMonth(other: Calendar): Boolean {
    return isSameYear(other) && get(Calendar.MONTH) == other.get(Calendar.MONTH)
}

internal fun Calendar.isSameYear(other: Calendar): Boolean {
    return get(Calendar.YEAR) == other.get(Calendar.YEAR)
}

/**
 * The receiver is the earlier date and the argument the later one; the result is whole years
 * between them.
 */
internal fun Date.ageInYears(date: Date): Int {
    val toAge = date.calendar()
    val oldAge = calendar()
    val yearDiff = toAge.get(Calendar.YEAR) - oldAge.get(Calendar.YEAR)
    val monthDiff = toAge.get(Calendar.MONTH) - oldAge.get(Calendar.MONTH)
    val dayDiff = toAge.get(Calendar.DAY_OF_MONTH) - oldAge.get(Calendar.DAY_OF_MONTH)
    // One day short of the anniversary gives yearDiff 20, monthDiff 0, dayDiff -1, so the flag is
    // set and the result is 19.
    val isNotBirthdayYet = monthDiff < 0 || (monthDiff == 0 && dayDiff < 0)
    val oneYearLess = if (isNotBirthdayYet) 1 else 0
    val result = yearDiff - oneYearLess
    // A later receiver gives a negative difference, which is clamped to 0.
    return if (result > 0) result else 0
}

internal fun Date.isCloseEnough(
        anotherDate: Date,
        difference: Long = 1000L
): Boolean {
    // The comparison is strict, so with the default of 1000 ms, dates exactly one second apart are
    // not close enough.
    return abs(time - anotherDate.time) < difference
}
