/*
 * Converts date strings between patterns and time zones, formats calendar fields and Date values,
 * and parses free-form date text. Conversions read input in Moscow time by default and write
 * output in the device zone. parseJavaDate tries the ordered parsePatterns list until one matches.
 * Every method builds fresh SimpleDateFormat instances, so no formatter is shared between calls.
 */
package ru.melrivel.app2.components.dateformatter

import android.content.Context
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@Suppress("TooManyFunctions")
object DateFormatter {

    const val GSON_FORMAT = "yyyy-MM-dd HH:mm:ss.SSSSSS"
    /**
     * A getter, so a change to the default locale while the app runs is picked up on the next
     * call.
     */
    val defaultLocale: Locale get() = Locale.getDefault()

    const val ISO8601_ONLY_DATE = "yyyy-MM-dd"
    /**
     * Used as the default input zone for the conversion methods and as the fixed zone in
     * convertToMonthAndYear.
     */
    val moscowTimeZone: TimeZone = TimeZone.getTimeZone("Europe/Moscow")

    /**
     * Order matters: the first pattern that parses wins, and parsing is strict but stops where the
     * pattern ends, so a pattern can match the start of longer input. Plain date and year-only
     * patterns sit last, so full timestamps keep their time part.
     */
    private val parsePatterns = listOf(
            GSON_FORMAT,
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm:ss",
            "dd MMMM yyyy, HH:mm",
            "yyyy-MM-dd kk:mm:ss",
            "dd MMMM yyyy, kk:mm",
            "d MMMM yyyy, kk:mm",
            "dd MMMM yyyy",
            "dd-MM-yyyy",
            ISO8601_ONLY_DATE,
            "dd.MM.yyyy",
            "M.d.yyyy",
            "d MMMM yyyy",
            "d MMMM yyyy",
            "yyyy-MM",
            "MMMM yyyy",
            "dd MMMM",
            "HH:mm",
            "yyyy"
    )

    /**
     * Parses in timeZone and formats in outTimeZone, so "12:00" with HH:mm in Moscow (UTC+3)
     * formatted in UTC gives "09:00"; any parse failure is turned into null by runCatching.
     */
    fun convertToCurrent(
            inputFormatTime: String,
            outFormatTime: String,
            timeString: String,
            timeZone: TimeZone = moscowTimeZone,
            outTimeZone: TimeZone = TimeZone.getDefault()
    ): String? {
        val inputFormat = SimpleDateFormat(inputFormatTime, defaultLocale)
        inputFormat.timeZone = timeZone
        val inputDate: Date? = runCatching { inputFormat.parse(timeString) }.getOrNull()

        val outputFormat = SimpleDateFormat(outFormatTime, defaultLocale)
        outputFormat.timeZone = outTimeZone
        return inputDate?.let { outputFormat.format(it) }
    }

    /**
     * Unlike convertToCurrent, a string that does not parse makes inputFormat.parse throw
     * ParseException instead of returning null.
     */
    fun convertToCurrentLong(
            inputFormatTime: String,
            timeString: String,
            locale: Locale = defaultLocale,
            timeZone: TimeZone = moscowTimeZone,
            outTimeZone: TimeZone = TimeZone.getDefault()
    ): Long {
        val inputFormat = SimpleDateFormat(inputFormatTime, locale)
        inputFormat.timeZone = timeZone
        val inputDate = inputFormat.parse(timeString)
        val outputCalendar = Calendar.getInstance()
        outputCalendar.time = inputDate
        outputCalendar.timeZone = outTimeZone
        return outputCalendar.time.time
    }

    /**
     * Returns "" for empty input; otherwise gives a month name from monthsRu, a space and the
     * four-digit year, both read in Moscow time.
     */
    @Throws(ParseException::class)
    fun convertToMonthAndYear(inputFormatTime: String, timeString: String, context: Context): String {
        if (timeString.isEmpty()) return ""

        val monthsRu = context.resources.getStringArray(R.array.monthsRu)
        val monthsGenitiveRu = context.resources.getStringArray(R.array.monthsGenitiveRu)

        val inputFormat = SimpleDateFormat(inputFormatTime, defaultLocale).apply { timeZone = moscowTimeZone }
        val inputDate = inputFormat.parse(timeString)
        val monthFormat = SimpleDateFormat("MMMM", localeRu).apply { timeZone = moscowTimeZone }
        // The year is read in the same Moscow zone as the month, so both come from the same local
        // date.
        val yearFormat = SimpleDateFormat("yyyy", defaultLocale).apply { timeZone = moscowTimeZone }

        var monthString = monthFormat.format(inputDate)

        val yearString = yearFormat.format(inputDate)
        val builder = StringBuilder()

        if (monthString.isNotEmpty())
            // The month is formatted and capitalised with the Russian locale so it matches entries
            // in monthsGenitiveRu.
            monthString = monthString[0].titlecase(localeRu) + monthString.substring(1)

        // The month is taken by its number, so neither the case nor the grammatical form of the
        // formatted name (genitive on Android, nominative on the JVM) matters.
        val resultMonth = monthsRu.getOrElse(Calendar.getInstance(moscowTimeZone).apply { time = inputDate }.get(Calendar.MONTH)) { "" }
        // When monthsRu has no entry for the month index, or the entry is blank, the result is
        // only the year.
        if (!resultMonth.isBlank()) builder.append(resultMonth).append(" ")
        builder.append(yearString)

        return builder.toString()
    }

    /**
     * Month is zero-based as in Calendar, so month 0 prints as 01 with MM; clear() drops the
     * current time, so the date is at midnight in the default zone.
     */
    fun format(year: Int, month: Int, day: Int, locale: Locale? = Locale.getDefault(), format: String): String =
            Calendar.getInstance()
                    .apply {
                        clear()
                        set(year, month, day)
                    }.let {
                        @Suppress("DEPRECATION")
                        SimpleDateFormat(format, locale ?: defaultLocale).format(it.time)
                    }

    /**
     * A null locale falls back to the current default locale.
     */
    fun formatJavaDate(date: Date, format: String, locale: Locale? = null): String =
            @Suppress("DEPRECATION")
            SimpleDateFormat(format, locale ?: defaultLocale).format(date)

    /**
     * Tries each pattern in order and returns the first date that parses. Any exception just moves
     * on to the next pattern, and null means none matched. For example, text like "yyyy-MM-dd
     * HH:mm:ss" fails GSON_FORMAT because it lacks a fraction, fails the 'T' pattern at the space,
     * and matches the third pattern.
     */
    fun parseJavaDate(rawDate: String, locale: Locale? = null): Date? {
        for (pattern in parsePatterns) {
            try {
                // Non-lenient parsing rejects out-of-range fields such as month 13, so that
                // pattern fails and a later one is tried.
                val date = SimpleDateFormat(pattern, locale ?: defaultLocale).apply { isLenient = false }.parse(rawDate)
                if (date != null) {
                    return date
                }
            } catch (e: Exception) {
                continue
            }
        }
        return null
    }
}
