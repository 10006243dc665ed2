package locale

import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Date
import java.util.Locale
import ru.melrivel.app2.components.dateformatter.calendar
import ru.melrivel.app2.components.dateformatter.formatToDateString
import ru.melrivel.app2.components.dateformatter.isSameDay as isSameDayAs
import ru.melrivel.app2.components.dateformatter.localeRu
import ru.melrivel.app2.components.dateformatter.parseToDate

/**
 * The locale the app formats and parses in (Russian, as the backend speaks it) and the date
 * helpers over it from components.dateformatter, for callers that reach them as statics.
 */
object LocaleProvider {

    @JvmStatic
    fun current(): Locale = localeRu

    @JvmStatic
    fun getLocale(): Locale = current()

    @JvmStatic
    fun getApiLocale(): Locale = current()

    @JvmStatic
    fun calendarOf(date: Date): Calendar = date.calendar()

    @JvmStatic
    fun calendarFrom(date: Date): Calendar = date.calendar()

    /** Null when text does not match pattern. */
    @JvmStatic
    fun parseDate(text: String, pattern: String): Date? = text.parseToDate(pattern)

    @JvmStatic
    fun isSameDay(first: Calendar, second: Calendar): Boolean = first.isSameDayAs(second)

    @JvmStatic
    fun format(date: Date, pattern: String): String? = date.formatToDateString(pattern)

    @JvmStatic
    fun formatDate(dateInMillis: Long, pattern: String): String? = formatToDateString(dateInMillis, pattern)

    /** "title d MMM": the day with at least [day] digits and the month named by [symbols]. */
    @JvmStatic
    fun formatDate(date: Date, title: String, symbols: DateFormatSymbols, day: Int): String? =
        date.formatToDateString("${"d".repeat(day)} MMM", dateFormatSymbols = symbols)?.let { "$title $it" }
}
