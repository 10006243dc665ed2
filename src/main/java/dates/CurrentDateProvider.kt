package dates

import java.util.Date

/**
 * Today's date for the date pickers and checks.
 */
class CurrentDateProvider(val dateSource: DateSource)

class DateSource {
    fun getCurrentDate(): Date = Date()
}
