package dates

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Dates as the screens show them. */
object DateUtils {

    /** The date in the given pattern, e.g. "dd.MM.yyyy" gives 05.03.1990. */
    fun format(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)
}
